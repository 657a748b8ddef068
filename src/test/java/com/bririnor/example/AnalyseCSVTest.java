/*
 * Checks that AnalyseCSV.main, run with no arguments, reads a semicolon-separated answer file at a
 * fixed absolute path and prints per-participant lines and totals. The test writes its own
 * four-row fixture there and captures standard output through Output.of. It skips itself when a
 * file already exists at that path, so existing data is never overwritten.
 */
package com.bririnor.example;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class AnalyseCSVTest {

	@Test
	public void printsRatiosAndTotals() throws Exception {
		File csv = new File("/Users/example-user/Desktop/human_study_session1.csv");
		assumeFalse(csv.exists());
		File top = new File("/Users");
		// Recorded before mkdirs so that the finally block deletes the top directory only when
		// this test created it.
		boolean made = !top.exists();
		csv.getParentFile().mkdirs();
		try {
			FileUtils.writeStringToFile(csv, "time;id;group;a;b;c;q1;q2;q3;q4;q5;q6\n"
					+ "t;p1;1;x;x;x;FP;FN;None;FN;FP;FN\n"
					+ "t;p2;2;x;x;x;FN;FN;None;FN;None;Don't know\n"
					+ "t;p3;3;x;x;x;FP;FP;FN;FN;None;FP\n"
					+ "t;p4;1;x;x;x;FP;FN;None;FN;;\n", "UTF-8");
			String out = Output.of(() -> AnalyseCSV.main(new String[0]));
			assertTrue(out, out.contains("p1 6 1.0\n"));
			assertTrue(out, out.contains("p2 6 0.6666666666666666\n"));
			assertTrue(out, out.contains("p3 6 0.8333333333333334\n"));
			assertTrue(out, out.contains("p4 6 0.6666666666666666\n"));
			assertTrue(out, out.contains("sum = 3.1666666666666665\nlineNum = 5\naverage is:0.7916666666666666\n"
					+ "right answers:19\nwrong answers:4\ndon't know:1\nFP-FN wrong:1\nFP-None wrong:0\n"
					+ "FN-FP wrong:1\n"));
		} finally {
			csv.delete();
			if (made) {
				FileUtils.deleteDirectory(top);
			}
		}
	}

}
