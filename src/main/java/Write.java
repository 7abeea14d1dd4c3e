/*
 * Builds the action table for the SIDQueries library and serializes it to library.map. It
 * registers three actions, LocateSid, getAllOracleHomes and AvailableSID, each returning a String
 * array. Each action gets platform codes, a DLL and native class per platform, arguments, and the
 * resource keys of its exceptions. Each action is fully set up before it is added, and the table
 * is written only after all three are in it.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilActionInfo;
import oracle.sysman.oii.oiil.OiilActionTable;

public class Write
{
	/**
	 * Created in action; this is the object written to library.map.
	 */
	OiilActionTable oiTable;


	public static void main(String[] args)
	{
	    Write wf = new Write();
	    wf.action();
	}

	public void action()
	{
	    // The platform codes for the library as a whole, carried in its library ID.
	    Vector platforms = new Vector();
	    platforms.addElement(new Integer(912));
	    platforms.addElement(new Integer(615));
	    platforms.addElement(new Integer(50));
	    platforms.addElement(new Integer(453));

	    OiiiVersion calleeVersion = new OiiiVersion("0.0");
	    OiiiVersion callerVersion = new OiiiVersion("1.2.4");
	    OiiiLibraryID libraryID = new OiiiLibraryID("SIDQueries", callerVersion,
						platforms, calleeVersion);

	    oiTable = new OiilActionTable(libraryID, true);

	 // Shared by LocateSid and getAllOracleHomes, which both resolve to W32LocateSidNative, the
	 // class their Java query classes call on the non-Solaris branch.
	 String[] nativeClasses = {"W32LocateSidNative"};
	 String[] dlls = {"SID_Queries.dll"};

  	 OiilActionInfo action2 = oiTable.createNewActionInfo("LocateSid",
							String[].class, "LocateSid_desc");
     int[] platFil = {912,
					  615,
					  50,
					  453};
	 action2.setPlatforms(platFil);
	 // Platform 453 is registered with no DLL or native class, and 615 and 50 are listed in
	 // platFil but get no platform-specific entry.
	 oiTable.setPlatSpecificActionName(action2, "LocateSid",
				912,dlls, nativeClasses);
	 oiTable.setPlatSpecificActionName(action2, "LocateSid",
				453,null, null);
 	 // These keys are the _name and _desc pairs that the query classes look up through
 	 // SidQueriesRes.
 	 oiTable.addException(action2,"SidQueriesGetAllServicesException_name",
						"SidQueriesGetAllServicesException_desc");
	 oiTable.addException(action2,"SidQueriesInvalidServiceException_name",
						"SidQueriesInvalidServiceException_desc");
         oiTable.addException(action2,"SidQueriesUnexpectedImagePathException_name",
                                                "SidQueriesUnexpectedImagePathException_desc");
                                                                                                            
	 oiTable.addActionInfoToTable(action2);


	 OiilActionInfo action = oiTable.createNewActionInfo("getAllOracleHomes",
    						String[].class,"getAllOracleHomes_desc");

			action.setPlatforms(platFil);

 	 oiTable.setPlatSpecificActionName(action, "getAllOracleHomes",
				912,dlls, nativeClasses);
         oiTable.setPlatSpecificActionName(action, "getAllOracleHomes",
                                453,null, null);
	 oiTable.addException(action,"SidQueriesGetAllServicesException_name",
						"SidQueriesGetAllServicesException_desc");
	 oiTable.addException(action,"SidQueriesInvalidServiceException_name",
						"SidQueriesInvalidServiceException_desc");
         oiTable.addException(action,"SidQueriesUnexpectedImagePathException_name",
                                                "SidQueriesUnexpectedImagePathException_desc");
                                                                                                               
	 oiTable.addActionInfoToTable(action);


     /* ADD AVAILABLESID INFO  */
	 String[] availNativeClasses = {"w32AvailSIDNative"};
	 String[] availDlls = {"SID_Queries.dll"};

	 OiilActionInfo action3 = oiTable.createNewActionInfo("AvailableSID",
							String[].class,
						"AvailableSID_desc");
	 int[] platv = {912,
					615,
					50};
	 action3.setPlatforms(platv);
	 oiTable.setPlatSpecificActionName(action3, "AvailableSID",
				912, availDlls, availNativeClasses);
	 oiTable.setPlatSpecificActionName(action3, "AvailableSID",
				615, availDlls, availNativeClasses);
         oiTable.setPlatSpecificActionName(action3, "AvailableSID",
                                50,availDlls, availNativeClasses);

     // These argument names match the names AvailableSID.retItem searches for in its input vector.
     oiTable.addArgument(action3,"oracle_home",
							String.class,
							"OracleHomeArg_name",
							"OracleHomeArg_desc");
     oiTable.addArgument(action3,"oracle_base",
							String.class,
							"OracleBaseArg_name",
							"OracleBaseArg_desc");
	 oiTable.addException(action3,
					     "RegistryAccessErrorException_name",
					     "RegistryAccessErrorException_desc");
	 oiTable.addException(action3,
					     "AllSIDsUsedException_name",
					     "AllSIDsUsedException_desc");
	 // This is the exception that AvailableSID raises itself when oracle_home is empty.
	 oiTable.addException(action3,
					     "InvalidOracleHomeException_name",
					     "InvalidOracleHomeException_desc");
	 oiTable.addActionInfoToTable(action3);

	 try
	 {
	     // The file is written relative to the working directory; an IOException is printed and
	     // not rethrown.
	     FileOutputStream 	fos = new FileOutputStream("library.map");
	     ObjectOutputStream	oos	= new ObjectOutputStream(fos);

	     oos.writeObject(oiTable);
	     oos.flush();
	     oos.close();
	 }
	 catch (java.io.IOException e)
	 {
	    System.out.println("IO EXCEPTION");
	    e.printStackTrace();
	 }
    }
}
