/*
 * Stand-in for the installer (not to be had here): reads library.map from the working directory,
 * finds the action named on the command line, creates its class and calls its performQuery with
 * one input element for each NAME=VALUE argument.
 *
 * Usage: RunQuery ACTION [NAME=VALUE ...]
 */
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilActionTable;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class RunQuery
{
	public static void main(String[] args) throws Exception
	{
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream("library.map"));
		OiilActionTable table = (OiilActionTable)ois.readObject();
		ois.close();

		if(table.getActionInfo(args[0]) == null)
		{
			System.out.println("No action " + args[0] + " in library.map");
			System.exit(1);
		}
		OiilQuery query = (OiilQuery)Class.forName(args[0]).getDeclaredConstructor().newInstance();

		Vector inputs = new Vector();
		for(int i = 1; i < args.length; i++)
		{
			int eq = args[i].indexOf('=');
			inputs.addElement(new OiilActionInputElement(args[i].substring(0, eq),
								     args[i].substring(eq + 1)));
		}

		try
		{
			String[] result = (String[])query.performQuery(inputs);
			if(result == null)
				System.out.println("null");
			else
				for(int i = 0; i < result.length; i++)
					System.out.println(result[i]);
		}
		catch(OiilQueryException e)
		{
			System.out.println(e.getName());
			System.out.println(e.getDescription());
			System.exit(1);
		}
	}
}
