/*
 * Grades each data row of a semicolon-separated file at a fixed path by comparing its six answers
 * in columns 6 to 11 with the answer key that the group number in column 2 picks. Each row prints
 * column 1, the number of answers scored and the fraction that match. After the last row it prints
 * the summed and average fractions, totals of right, wrong and "Don't know" answers, and six
 * mismatch counters split by given and expected answer.
 */
package com.bririnor.example;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class AnalyseCSV {

	public static void main(String[] args) {
		String csvFile = "/Users/example-user/Desktop/human_study_session1.csv";
		BufferedReader br = null;
		String line = "";
		String cvsSplitBy = ";";
		// Answer keys, one per group; entry i is compared with data column i + 6.
		String group1_answers[] = { "FP", "FN", "None", "FN", "FP", "FN" };
		String group1_assertions[] = { "M1", "M2",
				"M3", "P1", "P2", "P3" };
		String group2_answers[] = { "FP", "FN", "None", "FN", "None", "FP" };
		String group2_assertions[] = { "M1", "M2",
				"M3", "S1", "S2", "S3" };
		String group3_answers[] = { "FN", "FP", "FN", "FN", "None", "FP" };
		String group3_assertions[] = { "P1", "P2",
				"P3", "S1", "S2", "S3" };
		String answers[] = {};
		int lineNum = 0;
		double sum = 0;
		int wrongAnswer=0;
		int overallRightAnswer=0;
		int fpFnWrong=0;
		int fpNoneWrong=0;
		int fnFPWrong=0;
		int fnNoneWrong=0;
		int noneFpWrong=0;
		int noneFNWrong=0;
		int noAnswer=0;
		try {

			br = new BufferedReader(new FileReader(csvFile));
			while ((line = br.readLine()) != null) {
				
				// the first line is the header
				if (lineNum > 0) {

					// The limit -1 keeps trailing empty fields, so a row with blank answers at the
					// end still has 12 fields; a blank answer counts as wrong. A non-numeric group
					// in column 2 throws NumberFormatException, which is not caught here.
					String[] data = line.split(cvsSplitBy, -1);
					// A group other than 1, 2 or 3 keeps the previous row's key; on the first data
					// row the key is still the empty array, so answers[i] throws
					// ArrayIndexOutOfBoundsException.
					if (Integer.valueOf(data[2]) == 1) {
						answers = group1_answers;
					} else if (Integer.valueOf(data[2]) == 2) {
						answers = group2_answers;
					} else if (Integer.valueOf(data[2]) == 3) {
						answers = group3_answers;
					}
					int rightAnswer = 0;
					int overallAnswer = 0;

					for (int i = 0; i < 6; i++) {
						overallAnswer++;
						if (answers[i].equals(data[i + 6])) {
							rightAnswer++;
							overallRightAnswer++;
						} else {
							// Each mismatch lands in exactly one of two totals: the exact text
							// "Don't know" goes to noAnswer, and anything else goes to
							// wrongAnswer.
							if(!data[i + 6].equals("Don't know")){
							wrongAnswer++;
							}
							else if (data[i + 6].equals("Don't know")){
								noAnswer++;
							}
							
							// Splits mismatches by given answer, then expected answer; for
							// example, FP given where the key has FN adds to fpFnWrong, while
							// "Don't know" or a blank matches none of the six.
							if(data[i + 6].equals("FP") && answers[i].equals("FN"))
								fpFnWrong++;
							if(data[i + 6].equals("FP") && answers[i].equals("None"))
								fpNoneWrong++;
							if(data[i + 6].equals("FN") && answers[i].equals("FP"))
								fnFPWrong++;
							if(data[i + 6].equals("FN") && answers[i].equals("None"))
								fnNoneWrong++;
							if(data[i + 6].equals("None") && answers[i].equals("FP"))
								noneFpWrong++;
							if(data[i + 6].equals("None") && answers[i].equals("FN"))
								noneFNWrong++;
						}
					}

					if (overallAnswer != 0) {
						// With 4 of 6 answers matching, ratio = 4 / 6 ≈ 0.667, which is added to
						// sum.
						double ratio = ((double) rightAnswer / overallAnswer);
						sum += ratio;
						System.out.println(data[1] + " " + overallAnswer + " " + ratio);
					} else {
						System.out.println("All I don't know");
					}
				}
				lineNum++;
			}
			System.out.println("sum = " + sum);
			System.out.println("lineNum = " + lineNum);
			// lineNum also counts the header, so lineNum - 1 is the number of data rows; a file
			// with only a header gives 0 / 0 and prints NaN.
			System.out.println("average is:" + (sum / (lineNum - 1)));
			System.out.println("right answers:"+overallRightAnswer);
			System.out.println("wrong answers:"+wrongAnswer);
			System.out.println("don't know:"+noAnswer);
			System.out.println("FP-FN wrong:"+fpFnWrong);
			System.out.println("FP-None wrong:"+fpNoneWrong);
			System.out.println("FN-FP wrong:"+fnFPWrong);
			System.out.println("FN-None wrong:"+fnNoneWrong);
			System.out.println("None-FP wrong:"+noneFpWrong);
			System.out.println("None-FN wrong:"+noneFNWrong);

		} catch (FileNotFoundException e) {
			// FileNotFoundException extends IOException, so it must be caught first; after either
			// one, none of the totals are printed.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// br is still null when opening the file failed.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
