/*
 * Exposes the native w32LocateSidHome call from SID_Queries.dll.
 */
import oracle.sysman.oii.oiil.OiilNativeException;

public class W32LocateSidNative
{
	static
	{
		// The directory property is joined without a separator, so it must end with one.
		System.load(System.getProperty("oracle.installer.NatLibDir")+"SID_Queries.dll");
	}

	public native String[] w32LocateSidHome() throws OiilNativeException;
      
}
