/*
 * Redirects System.out to a buffer, runs GetVersionCode.main with no arguments, restores
 * System.out in finally even if main throws, and expects exactly 1.0.1 after trimming.
 */
package air.com.wf.yhzy.uc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetVersionCodeTest {
	@Test
	public void printsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1.0.1", printed.toString().trim());
	}
}
