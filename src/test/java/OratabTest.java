/*
 * Exercises the Solaris path of LocateSid and getAllOracleHomes by writing oratab at
 * SolarisDetect.ORAFILE_LOC and setting os.name. saveOratab and restoreOratab bracket each test,
 * keeping the earlier file bytes and os.name and putting both back afterwards. Several tests also
 * use oratabOpen to confirm the queries closed the file. That check reads /proc/self/fd, so it
 * only works on Linux. mainsFailWithoutOratab launches each main in its own JVM, because the exit
 * status has to be read.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Solaris path of LocateSid and getAllOracleHomes, on an oratab written at its real place
 * (tests run as root); any oratab that was there is put back.
 */
public class OratabTest
{
	static final Path ORATAB = Paths.get(SolarisDetect.ORAFILE_LOC);
	/**
	 * Has a comment line and a blank line that both queries must skip, plus a * entry that
	 * getAllOracleHomes keeps and LocateSid drops.
	 */
	static final String THREE_LINES = "# comment\nORCL:/u01/ora81:Y\n*:/u01/ora92:N\n\nSALES:/u02/ora92:N\n";

	String osName;
	byte[] saved;

	@Before
	public void saveOratab() throws Exception
	{
		osName = System.getProperty("os.name");
		// A null here means no oratab existed, and restoreOratab then deletes the one the test
		// wrote.
		saved = Files.exists(ORATAB) ? Files.readAllBytes(ORATAB) : null;
		// Without this, Files.write fails on a machine that has no directory for oratab yet.
		Files.createDirectories(ORATAB.getParent());
	}

	@After
	public void restoreOratab() throws Exception
	{
		// os.name is process-wide, so a later test in the same JVM would otherwise still see SunOS
		// or Windows 95.
		System.setProperty("os.name", osName);
		if(saved != null)
			Files.write(ORATAB, saved);
		else
			Files.deleteIfExists(ORATAB);
	}

	/** Whether this process still holds oratab open. */
	static boolean oratabOpen() throws Exception
	{
		// Each entry is a symbolic link from an open descriptor number to the file it refers to.
		try(DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd")))
		{
			for(Path fd : fds)
				try
				{
					// Descriptors that close meanwhile, or whose link cannot be read, are skipped
					// by the empty catch.
					if(Files.readSymbolicLink(fd).equals(ORATAB))
						return true;
				}
				catch(IOException e)
				{}
		}
		return false;
	}

	@Test
	public void sunosReadsOratab() throws Exception
	{
		Files.write(ORATAB, THREE_LINES.getBytes());
		System.setProperty("os.name", "SunOS");

		assertArrayEquals(new String[] {"ORCL", "/u01/ora81", "SALES", "/u02/ora92"},
				  (String[])new LocateSid().performQuery(new Vector()));
		assertArrayEquals(new String[] {"ORCL", "/u01/ora81", "*", "/u01/ora92", "SALES", "/u02/ora92"},
				  (String[])new getAllOracleHomes().performQuery(new Vector()));
		assertFalse(oratabOpen());
	}

	@Test
	public void aLineWithTwoFieldsGivesNull() throws Exception
	{
		// One two-field line makes each query return null as a whole, not the good lines.
		Files.write(ORATAB, (THREE_LINES + "TEST:/u03/ora\n").getBytes());
		System.setProperty("os.name", "Solaris");

		assertNull(new LocateSid().performQuery(new Vector()));
		assertNull(new getAllOracleHomes().performQuery(new Vector()));
		assertFalse(oratabOpen());
	}

	@Test
	public void windows95GivesOneNull() throws Exception
	{
		System.setProperty("os.name", "Windows 95");

		// Windows 95 gives a one-element array holding null, without any file being read.
		assertArrayEquals(new String[1], (String[])new LocateSid().performQuery(new Vector()));
		assertArrayEquals(new String[1], (String[])new getAllOracleHomes().performQuery(new Vector()));
	}

	@Test
	public void mainsPrintSidsAndHomes() throws Exception
	{
		Files.write(ORATAB, THREE_LINES.getBytes());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure everything printed reaches the buffer before it is compared.
		System.setOut(new PrintStream(printed, true));
		try
		{
			SolarisDetect.main(new String[0]);
			SolarisHomes.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		// println ends lines with the platform separator, so the expected text is built from it.
		String n = System.lineSeparator();
		assertEquals("ORCL" + n + "/u01/ora81" + n + "SALES" + n + "/u02/ora92" + n
			     + "ORCL" + n + "/u01/ora81" + n + "*" + n + "/u01/ora92" + n
			     + "SALES" + n + "/u02/ora92" + n, printed.toString());
	}

	@Test
	public void mainsFailWithoutOratab() throws Exception
	{
		Files.deleteIfExists(ORATAB);
		for(String main : new String[] {"SolarisDetect", "SolarisHomes"})
		{
			// A separate JVM keeps the exit status from touching this one and lets it be checked
			// as 1.
			Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
						       "-cp", System.getProperty("java.class.path"), main)
				.redirectErrorStream(true).start();
			assertEquals("No oratab entries read from " + SolarisDetect.ORAFILE_LOC + System.lineSeparator(),
				     new String(p.getInputStream().readAllBytes()));
			assertEquals(1, p.waitFor());
		}
	}
}
