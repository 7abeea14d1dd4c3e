/*
 * Checks the three registry-based queries against a services file written to the path named in
 * SID_QUERIES_REGISTRY before each call. servicesGiveSidAndHomePairs and
 * availableSidGivesTheFreeSids write the file, build an input Vector and compare the String[] that
 * performQuery returns. The failure cases go through failure, which writes the file, runs the
 * query and hands back its OiilQueryException so the name and description can be compared. Every
 * test overwrites the same file, so none depends on what an earlier one left there.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

import org.junit.Test;

/**
 * The queries on the machine's own os.name, through the native stand-in and the registry file
 * that surefire names in SID_QUERIES_REGISTRY.
 */
public class NativeQueriesTest
{
	/**
	 * Paths.get throws NullPointerException when the variable is unset, so the whole class fails
	 * to load unless the environment provides it.
	 */
	static final Path REGISTRY = Paths.get(System.getenv("SID_QUERIES_REGISTRY"));
	/**
	 * Mixes \n and \r\n endings and holds a blank line, so parsing must cope with both. The
	 * expected pairs leave out the listener entry: C:\oracle\ora81\bin\ORACLE.EXE ORCL gives ORCL
	 * with home C:\oracle\ora81.
	 */
	static final String SERVICES = "OracleServiceORCL=C:\\oracle\\ora81\\bin\\ORACLE.EXE ORCL\n"
		+ "OracleOraHome81TNSListener=C:\\oracle\\ora81\\bin\\TNSLSNR.EXE\n"
		+ "\r\n"
		+ "OracleServiceORCL2=D:\\ora92\\BIN\\oracle.exe ORCL2\r\n";

	/**
	 * Order is oracle_home then oracle_base, each wrapped as a named input element.
	 */
	static Vector inputs(String oracle_home, String oracle_base)
	{
		Vector vector = new Vector();
		vector.addElement(new OiilActionInputElement("oracle_home", oracle_home));
		vector.addElement(new OiilActionInputElement("oracle_base", oracle_base));
		return vector;
	}

	/**
	 * Returns the exception so callers can check its texts; fail throws AssertionError, so the
	 * trailing return null is only there to satisfy the compiler.
	 */
	static OiilQueryException failure(String registry, OiilQuery query, Vector inputs)
		throws Exception
	{
		Files.write(REGISTRY, registry.getBytes());
		try
		{
			query.performQuery(inputs);
		}
		catch(OiilQueryException e)
		{
			return e;
		}
		fail("no OiilQueryException");
		return null;
	}

	@Test
	public void servicesGiveSidAndHomePairs() throws Exception
	{
		Files.write(REGISTRY, SERVICES.getBytes());
		String[] pairs = {"ORCL", "C:\\oracle\\ora81", "ORCL2", "D:\\ora92"};

		// Both queries must give the same flat SID, home, SID, home array for this file.
		assertArrayEquals(pairs, (String[])new LocateSid().performQuery(new Vector()));
		assertArrayEquals(pairs, (String[])new getAllOracleHomes().performQuery(new Vector()));
	}

	@Test
	public void unexpectedImagePathGivesTheBundleTexts() throws Exception
	{
		// The appended service points at tnslsnr.exe instead of bin\ORACLE.EXE, which must abort
		// the whole query.
		OiilQueryException e = failure(SERVICES + "OracleServiceX=C:\\bin\\tnslsnr.exe\n",
					       new LocateSid(), new Vector());
		assertEquals("Unexpected image path", e.getName());
		assertEquals("The image path of a database service does not end in bin\\ORACLE.EXE.",
			     e.getDescription());
	}

	@Test
	public void availableSidGivesTheFreeSids() throws Exception
	{
		Files.write(REGISTRY, SERVICES.getBytes());

		// Of candidates ORCL1 to ORCL9 only ORCL2 is taken; ORCL without a digit blocks none of
		// them.
		assertArrayEquals(new String[] {"ORCL1", "ORCL3", "ORCL4", "ORCL5", "ORCL6", "ORCL7",
						"ORCL8", "ORCL9"},
				  (String[])new AvailableSID().performQuery(inputs("C:\\oracle\\ora81", "C:\\oracle")));
	}

	@Test
	public void availableSidFailures() throws Exception
	{
		// An empty oracle_home is rejected before any SID is picked.
		OiilQueryException e = failure(SERVICES, new AvailableSID(), inputs("", "C:\\oracle"));
		assertEquals("Invalid Oracle home", e.getName());
		assertEquals("No Oracle home was given.", e.getDescription());

		// ORCL plus ORCL1 to ORCL9 use up every candidate.
		String all = "OracleServiceORCL=C:\\o\\bin\\ORACLE.EXE\n";
		for(int i = 1; i <= 9; i++)
			all += "OracleServiceORCL" + i + "=C:\\o\\bin\\ORACLE.EXE\n";
		e = failure(all, new AvailableSID(), inputs("C:\\o", "C:\\"));
		assertEquals("AllSIDsUsedException_name", e.getName());
		assertEquals("Every SID that can be offered is already used by a database service.",
			     e.getDescription());
	}
}
