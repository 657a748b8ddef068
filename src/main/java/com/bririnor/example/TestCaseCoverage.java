/*
 * getMinimizedTestSuite drives the whole flow. getCoverageInfo starts a fresh coverageMap, and
 * Cobertura then instruments the classes once. Next, each test case file is compiled and run
 * alone, and the report is read right after its run. Every command goes through
 * PitScript.waitForCommand, so each step finishes before the next starts. The chosen test case
 * files are then rewritten through JavaParser and MethodVisitor, with their placeholders filled
 * in.
 */
package com.bririnor.example;

import com.github.javaparser.ParseException;
import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Runs each test case separately, records the source lines it covers from the Cobertura HTML
 * report, and greedily keeps the test cases that add new lines.
 */
public class TestCaseCoverage {

	/**
	 * The key is the test case name. The value holds the positions of the source lines that the
	 * test case covered.
	 */
	private Map<String, ArrayList<Integer>> coverageMap;

	/**
	 * Runtime used to launch every command.
	 */
	Runtime rt;
	/**
	 * Written by updateBuildFile as the dir of every fileset.
	 */
	private String rootDir;
	private String testSuiteLocation;
	/**
	 * Folder whose index.html is read after each test run.
	 */
	private String reportLoc;
	/**
	 * Project root that holds target/classes and target/test-classes; commands start from here.
	 */
	private String classPath;
	/**
	 * Slash-separated package path such as com/iluwatar/bridge. runTestCase turns the slashes into
	 * dots for the JUnit class name.
	 */
	private String packageName;
	private String outputDir;
	private String className;

	public TestCaseCoverage(String rootDir, String testSuiteLocation, String reportLoc, String classPath,
			String packageName, String outputDir, String className) {
		rt = Runtime.getRuntime();
		this.rootDir = rootDir;
		this.testSuiteLocation = testSuiteLocation;
		this.reportLoc = reportLoc;
		this.packageName = packageName;
		this.classPath = classPath;
		this.outputDir = outputDir;
		this.className = className;
	}

	private void showCommandOutput(InputStream stream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			System.out.println(line);
		}

	}

	/**
	 * Starts in classPath/packageName, so the tools path three levels up resolves from there.
	 * Cobertura gets the data file classPath/packageName/cobertura.ser, is limited to
	 * className.java, and writes HTML into the package folder.
	 */
	private void instrumentCodeWithCobertura() throws Exception {
		String coberturaExplorerCommand = "cmd /c cd " + this.classPath + "/" + packageName + "/"
				+ " && java -jar ../../../tools/cobertura-1.9.4.1/cobertura-1.9.4.1.jar --ds " + this.classPath
				+ "/cobertura.ser" + "/" + " --datafile " + this.classPath + "/" + packageName
				+ "/cobertura.ser --includes "+ this.className +".java --format html --destination " + this.classPath + "/" + packageName + " --explore "
				+ this.classPath;
		Process coberturaProcess = rt.exec(coberturaExplorerCommand);
		// This blocks until Cobertura exits. This code has no fixed pause.
		PitScript.waitForCommand(coberturaProcess);
	}

	private void updateBuildFile() throws ParserConfigurationException, TransformerException, SAXException, IOException {

		File xmlFile = new File(this.classPath + "/" + packageName + "/mujava-build.gradle");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		org.w3c.dom.Document doc = db.parse(xmlFile);

		NodeList fileSetNodes = doc.getElementsByTagName("fileset");
		for (int i = 0; i < fileSetNodes.getLength(); i++) {
			Node fileSetNode = fileSetNodes.item(i);
			if (fileSetNode.getNodeType() == Node.ELEMENT_NODE) {
				org.w3c.dom.Element fileSetElement = (org.w3c.dom.Element) fileSetNode;
				fileSetElement.setAttribute("dir", this.rootDir);
			}
		}

		NodeList includeNodes = doc.getElementsByTagName("include");
		for (int i = 0; i < includeNodes.getLength(); i++) {
			Node includeNode = includeNodes.item(i);
			if (includeNode.getNodeType() == Node.ELEMENT_NODE) {
				org.w3c.dom.Element includeElement = (org.w3c.dom.Element) includeNode;
				String name = includeElement.getAttribute("name");
				if (name.equals("**/*.java")) {
					includeElement.setAttribute("name", this.className + ".java");
				}
			}
		}

		DOMSource source = new DOMSource(doc);
		StreamResult result = new StreamResult(xmlFile);
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.transform(source, result);

	}

	/**
	 * Instrumentation runs once, before any test case. Each report is read right after its own
	 * run, so what it holds is tied to that test case.
	 */
	private void getCoverageForEachTestCase() throws Exception {

		instrumentCodeWithCobertura();

		File testSuite = new File(this.testSuiteLocation);
		ArrayList<String> testCases = new ArrayList<String>();

		// Only file names containing an underscore count, and ".java" is removed from them, so
		// ShiftAndCrop_ESTest.java gives ShiftAndCrop_ESTest. The order of listFiles is not fixed.
		for (File f : testSuite.listFiles()) {
			if (f.getName().contains("_")) {
				String name = f.getName();
				testCases.add(name.replaceAll("\\.java", ""));
			}
		}

		for (String testCase : testCases) {
			runTestCase(testCase);
			generateCoverageInformation(testCase);
		}

	}

	/**
	 * Joins reportLoc and index.html with a backslash, Windows style.
	 */
	private void generateCoverageInformation(String testCase) throws Exception {

		readCoverageInformation(this.reportLoc + "\\index.html", testCase);
	}

	/**
	 * The second sourcePath element and the first sourceFile element of the index page give the
	 * path of the per-file page. The method then walks the children of that page's first source
	 * element and stores each covered child's index among its siblings. The stored values are
	 * therefore positions in the page, not source line numbers.
	 */
	@SuppressWarnings("unchecked")
	private void readCoverageInformation(String path, String testCase) throws Exception {
		File input = new File(path);
		Document doc;
		try {
			// Parse the Cobertura HTML report
			doc = Jsoup.parse(input, "UTF-8", "");

			// The entry exists before the per-file page is read, so if that read fails with an
			// IOException the test case keeps an empty list.
			coverageMap.put(testCase, new ArrayList<Integer>());

			Element sourcePath = doc.getElementsByClass("sourcePath").get(1);
			Element sourceFile = doc.getElementsByClass("sourceFile").get(0);

			String fullPath = sourcePath.text() + "/" + sourceFile.text();

			Document docTextFile = Jsoup.parse(new File(fullPath), "UTF-8", "");

			Elements lines = docTextFile.getElementsByClass("source").get(0).children();

			for (Element e : lines) {
				Element checkIfCovered = e.child(0);
				try {
					// A missing sibling, or a count that is not a number, throws inside this try,
					// and the row is skipped.
					if (checkIfCovered.tag().getName().equals("span") && checkIfCovered.className().equals("srcLine")) {
						Element nextSibling = e.nextElementSibling();

						// The text before "time" is the count. For example, "3 times" gives 3. A line
						// with a count above 0 is covered and recorded by its position.
						if (nextSibling.className().equals("srcHit")
								&& Integer.parseInt(nextSibling.text().split("time")[0].trim()) > 0) {
							coverageMap.get(testCase).add(e.elementSiblingIndex());
						}
					}
				} catch (Exception ex) {
					// lines without hit information are skipped
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void cleanBeforeTestCase() throws IOException, InterruptedException {
		// Clean old test suite compiled classes, so none from an earlier test case carries over.
		// The test case sources beside them and the classes under test in target/classes stay.
		File testClassesFolder = new File(this.classPath + "/target/test-classes");
		for (File f : FileUtils.listFiles(testClassesFolder, new String[] { "class" }, true)) {
			FileUtils.forceDelete(f);
		}
	}

	/**
	 * javac without -d writes the class next to this one test case's source in test-classes.
	 * JUnitCore then runs it by its dotted name. Errors are printed and swallowed, so a report is
	 * still read for a test case that failed to build or run.
	 */
	private void runTestCase(String testCase) {
		try {
			cleanBeforeTestCase();

			// Compile test suite
			String compileTestSuiteCommand = "cmd /c cd " + this.classPath + " && cd target && cd test-classes && javac -cp "+this.classPath+"/target/test-classes;"+this.classPath+"/target/classes "+this.classPath+"/target/test-classes/"+packageName+"/"+testCase+".java";
			Process compile = rt.exec(compileTestSuiteCommand);
			PitScript.waitForCommand(compile);

			// For example, com/iluwatar/bridge becomes com.iluwatar.bridge, so JUnit runs
			// com.iluwatar.bridge.<testCase>.
			String convertClassToJavaSyntax = packageName.replace("/", ".");

			Process run = rt.exec("cmd /c \"cd " + this.classPath + " && java -cp " + this.classPath + "/target/test-classes;"
					+ this.classPath + "/target/classes;" + "C:\\Users\\tester\\.m2\\repository\\junit\\junit\\4.13\\junit-4.13.jar;"
					+ "C:\\Users\\tester\\.m2\\repository\\org\\hamcrest\\hamcrest\\2.0.0.0\\hamcrest-2.0.0.0.jar " + "org.junit.runner.JUnitCore "
					+ convertClassToJavaSyntax + "." + testCase + " \"");
			PitScript.waitForCommand(run);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A fresh HashMap keeps results from an earlier call out. Any exception is printed, and
	 * whatever was gathered up to then is returned.
	 */
	private Map<String, ArrayList<Integer>> getCoverageInfo() {
		this.coverageMap = new HashMap<String, ArrayList<Integer>>();
		try {
			getCoverageForEachTestCase();
		} catch (InterruptedException | IOException | ParserConfigurationException | SAXException | TransformerException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return coverageMap;
	}

	public void getMinimizedTestSuite() throws ParseException, IOException {
		coverageMap = getCoverageInfo();
		ArrayList<String> minimizedTestSuite = new ArrayList<String>();
		Set<Integer> totalCoverage = new HashSet<Integer>();
		// Greedily pick the test case adding the most not yet covered entries
		while (!coverageMap.isEmpty()) {
			// For example, with A=[1,2,3], B=[3,4] and C=[1], A is picked first with 3 new
			// entries, then B adds 4, then C adds nothing and the loop stops.
			String maxCoveredTestCase = null;
			int maxNewCoverage = 0;
			for (Map.Entry<String, ArrayList<Integer>> entry : coverageMap.entrySet()) {
				String testCaseName = entry.getKey();
				ArrayList<Integer> coveredLines = entry.getValue();
				// subtract keeps the entries of coveredLines that are not yet in totalCoverage, so
				// [2,5,7] against {5} gives 2 new entries.
				int newCoverage = CollectionUtils.subtract(coveredLines, totalCoverage).size();
				// Strict greater-than means that on a tie the test case met first in the HashMap's
				// iteration order wins, and that order is not fixed.
				if (newCoverage > maxNewCoverage) {
					maxNewCoverage = newCoverage;
					maxCoveredTestCase = testCaseName;
				}
			}
			// No remaining test case adds anything, which includes the case where every remaining
			// list is empty, so the rest are dropped.
			if (maxCoveredTestCase == null)
				break;
			minimizedTestSuite.add(maxCoveredTestCase);
			// Removing the chosen test case means it is never picked twice, and its entries join
			// the covered set.
			totalCoverage.addAll(coverageMap.remove(maxCoveredTestCase));
		}
		System.out.println("Minimized Test Suite Size: " + minimizedTestSuite.size());
		System.out.println("Minimized Test Suite: " + minimizedTestSuite);
		System.out.println("Remove all tags and add new public class" + minimizedTestSuite.size() + " times");
		for (String testCase : minimizedTestSuite) {
			updateRandoopFile(testCase);
		}
	}

	/**
	 * Parses the test case file, lets MethodVisitor visit the tree, prints the tree back as
	 * source, and overwrites the file in UTF-8. "<CLASS>" becomes className and "<CLASSTest000>"
	 * becomes the test case name. Replacing "<CLASS>" first leaves "<CLASSTest000>" untouched,
	 * because "<CLASS>" does not occur inside it.
	 */
	public void updateRandoopFile(String testCaseName) throws ParseException, IOException {
		File file = new File(this.testSuiteLocation + "/" + testCaseName + ".java");

		FileInputStream in = new FileInputStream(file);
		CompilationUnit compilationUnit = StaticJavaParser.parse(in);

		new MethodVisitor().visit(compilationUnit, null);

		// The file is rebuilt from the tree, so its layout follows JavaParser's printer rather
		// than the file as it was read.
		String fileContent = compilationUnit.toString();
		fileContent = fileContent.replace("<CLASS>", this.className).replace("<CLASSTest000>", testCaseName);

		FileUtils.writeStringToFile(file, fileContent, "UTF-8");

		in.close();
	}

}
