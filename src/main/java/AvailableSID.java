/*
 * Answers the AvailableSID query by pulling the oracle_home and oracle_base arguments out of the
 * input vector, refusing an empty home with a localized exception, and passing both strings to the
 * native getAvailableSID call, whose string array is returned as is.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class AvailableSID implements OiilQuery
{
	public Object
	performQuery(Vector filter) throws OiilQueryException
	{
		String oracle_home = (String)retItem(filter, "oracle_home");
		String oracle_base = (String)retItem(filter, "oracle_base");
		// The empty home is rejected before w32AvailSIDNative is constructed, so the check does
		// not trigger the class's DLL load.
		if(oracle_home.equalsIgnoreCase(""))
		{
			String errMsg = SidQueriesRes.getString("InvalidOracleHomeException_name");
			String errDes = SidQueriesRes.getString("InvalidOracleHomeException_desc");
			throw new OiilQueryException(errMsg, errDes);
		}
		w32AvailSIDNative w32availsidnative = new w32AvailSIDNative();
		String result[] = null;
		try {
		    	result = w32availsidnative.getAvailableSID(oracle_home, oracle_base);
		    }
		catch(OiilNativeException olne) {
			System.out.println("OiilNativeException is thrown ");
			String exception = olne.getExceptionString();
			String errMsg = exception + "_name";
			String errDes = SidQueriesRes.getString(exception + "_desc");
			throw new OiilQueryException(errMsg,errDes);
		}
		return result;

	}

	/**
	 * Finds the input element called name by OiixVectorOps and unwraps its object, or returns null
	 * when no element matches.
	 */
	Object
	retItem(Vector vector, String name)
	{
		int i = OiixVectorOps.vectIndexOf(vector, name);
		if(i == -1)
			return null;
		else
			return ((OiilActionInputElement)vector.elementAt(i)).getObject();
	}


}
