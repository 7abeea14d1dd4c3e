/*
 * Lists homes by operating system name: Windows 95 gets a one-slot array, Solaris or SunOS reads
 * oratab through SolarisHomes, which keeps lines starting with *, and any other system calls the
 * same native w32LocateSidHome as LocateSid.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class getAllOracleHomes implements OiilQuery
{
	public Object
	performQuery(Vector vector) throws OiilQueryException
	{
		String operating_system = System.getProperty("os.name");
		
		if(operating_system.equalsIgnoreCase("Windows 95"))
		  {
			return new String[1];
		}	  
		else if (operating_system.equalsIgnoreCase("Solaris") || 
			 operating_system.equalsIgnoreCase("SunOS"))
		{
		 	SolarisHomes solq = new SolarisHomes();
			return solq.detect();
		}
		else {
			W32LocateSidNative locatenative = new W32LocateSidNative();
			String tmpres[] = null;	
			String errMsg = "";
			String errDes = "";
			try {
				tmpres =locatenative.w32LocateSidHome();
			    }
			catch(OiilNativeException olne) {
				System.out.println("OiilNativeException has been thrown.");
				String exception = olne.getExceptionString();
				errMsg =SidQueriesRes.getString(exception+"_name");
				errDes =SidQueriesRes.getString(exception+"_desc");
				throw new OiilQueryException(errMsg,errDes);
			}
			return tmpres;
		}
	}

	public String getDescription(Vector vector)
	{
		return SidQueriesRes.getString("getAllOracleHomes_desc");
	}
}
