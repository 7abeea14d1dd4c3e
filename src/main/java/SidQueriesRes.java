/*
 * Wraps one resource bundle, loaded when the class initializes, and returns the string for a key,
 * or a fallback when the key is absent.
 */
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SidQueriesRes 
{
	  static ResourceBundle rb = ResourceBundle.getBundle( "resources/libExceptions" );

	  public static String getString( String key )
	  {
	    // With no explicit fallback, a missing key yields "No translation found for " followed by
	    // the key.
	    return getString( key, "No translation found for " + key );
	  }

	  public static String getString( String key, String dflt )
	  {
	    String result;

	    try
	    {
	      result = rb.getString( key );
	    }
	    catch( MissingResourceException e )
	    {
	      result = dflt;
	    }

	    return result;
	  }

	  public static ResourceBundle getBundle()
	  {
	    return rb;
	  }	

}
