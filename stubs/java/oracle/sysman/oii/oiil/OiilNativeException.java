/*
 * Stand-in for the installer framework (not to be had here): the error a native library throws,
 * its string being the key of the error.
 */
package oracle.sysman.oii.oiil;

public class OiilNativeException extends Exception
{
	public OiilNativeException(String exceptionString)
	{
		super(exceptionString);
	}

	public String getExceptionString()
	{
		return getMessage();
	}
}
