/*
 * Exposes the native getAvailableSID call, loading SID_Queries.dll from the
 * oracle.installer.NatLibDir directory when the class first initializes.
 */
import oracle.sysman.oii.oiil.OiilNativeException;

public class w32AvailSIDNative
{
	static
	{
		System.load(System.getProperty("oracle.installer.NatLibDir")+"SID_Queries.dll");
	}

	public native String[]
	getAvailableSID(String oracle_home, String oracle_base) throws OiilNativeException;
      
}
