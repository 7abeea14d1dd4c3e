/*
 * Parses the oratab file into parallel SID, home and flag vectors and returns the SID and home
 * pairs flattened into one array. Unlike SolarisDetect, it skips only comment and blank lines, so
 * a line starting with * is parsed like any other entry. A missing file or a line with fewer than
 * three colon-separated fields yields null. Read errors are ignored, and whatever was collected is
 * returned.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class SolarisHomes
{
	public static final int COLS = 3;
	public static final String ORAFILE_LOC = "/var/opt/oracle/oratab";
        public static final String DELIMINATOR = ":";
	public static final String COMMENT = "#";

	/**
	 * detect fills these vectors and print reads them; they persist across calls on the same
	 * instance.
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
				// A line such as *:/u01/home:N passes this filter, and its * becomes the SID
				// value.
				if((line.startsWith(COMMENT)) ||
				   (line.trim().compareTo("") == 0))
					continue;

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

		// The array holds twice the entry count, SID then home for each entry, so two entries give
		// four strings.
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
		SolarisHomes sd = new SolarisHomes();
	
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
