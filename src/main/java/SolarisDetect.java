/*
 * Parses the oratab file into three parallel vectors of SID, home and flag columns, then returns
 * the SID and home pairs flattened into one array. Comment lines, blank lines and lines starting
 * with * are skipped. A missing file or a line with fewer than three colon-separated fields gives
 * null. Read errors are ignored, and whatever was collected is returned. print and main are
 * console helpers over the same data.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class SolarisDetect
{
	public static final int COLS = 3;
	public static final String ORAFILE_LOC = "/var/opt/oracle/oratab";
        public static final String DELIMINATOR = ":";
        public static final String NO_DB = "*";
	public static final String COMMENT = "#";

	/**
	 * Parallel vectors where index n holds the fields of the nth kept line; detect never clears
	 * them, so a second call on one instance appends to them.
	 */
	public Vector sid = new Vector();
	public Vector oh = new Vector(); 
	public Vector yn = new Vector();	
	
	public String[]
	detect()
	{
		String[] res = null;
		String line;
		FileInputStream oraFile;
		int i = 0;

		File f = new File(ORAFILE_LOC);
		if(!f.exists())
			return null;

		BufferedReader br = null;

		try
		{
			oraFile = new FileInputStream(f);
		      	InputStreamReader isr = new InputStreamReader ( oraFile );
		     	br = new BufferedReader ( isr );

			while((line = br.readLine()) != null)
			{
				if((line.startsWith(COMMENT)) ||
				   (line.startsWith(NO_DB)) ||
				   (line.trim().compareTo("") == 0))
					continue;

				// StringTokenizer drops empty fields, so a line such as ORCL::N counts two tokens
				// and fails the check below.
				StringTokenizer st = new StringTokenizer(line,DELIMINATOR);

				if (st.countTokens() < COLS)
				{
					System.err.print("Invalid oratab file: ");
					System.err.println(ORAFILE_LOC);
					return null;
				}

				sid.addElement(st.nextToken());
				oh.addElement(st.nextToken());
				yn.addElement(st.nextToken());


			}
		}
		catch(FileNotFoundException e)
		{}
		catch(IOException e)
		{}
		finally
		{
			try
			{
				if(br != null)
					br.close();
			}
			catch(IOException e)
			{}
		}

		// The output alternates SID then home, so entries (A,/h1) and (B,/h2) give {A,/h1,B,/h2};
		// the third column is left out.
		res = new String[sid.size() * 2];
		i = 0;
		for(int index = 0; index < sid.size(); index++)
		{
			res[i] = (String) sid.elementAt(index);
			i++;
			res[i] = (String) oh.elementAt(index);
			i++;
		}
		
		return res;

	}
		
	public void print()
	{
		for(int index = 0; index < sid.size(); index++)
		{
			System.out.print(index + "   ");
			System.out.print(sid.elementAt(index) + "  ");
			System.out.print(oh.elementAt(index) + "   ");
			System.out.println(yn.elementAt(index));
		}
	}

	public static void main(String[] args)
	{
		SolarisDetect sd = new SolarisDetect();
	
		String[] res = sd.detect();
		if(res == null)
		{
			System.err.println("No oratab entries read from " + ORAFILE_LOC);
			System.exit(1);
		}
	
		for(int index = 0; index < res.length; index++)
			System.out.println(res[index]);

	}
}
