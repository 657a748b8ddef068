/*
 * Drives external test generation and mutation testing tools by building Windows command lines and
 * running them through the runtime held in rt, then moving the files they produce between folders.
 * Every command goes through waitForCommand, which blocks until the process exits, so the steps
 * run strictly one after another. The path fields are shared state. getPitReport sets srcLocation,
 * binLocation and buildFileLocation, rewrites the pitest element of the ant build file, runs ant,
 * then copies and moves the resulting index.html. main only recreates an empty folder named after
 * the class under the root path.
 */
package com.bririnor.example;

import com.github.javaparser.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PitScript {

	/**
	 * Runtime used to launch every external command; it is set once in the constructor.
	 */
	Runtime rt;
	/**
	 * Folder where javac, EvoSuite and ant are started. It stays null until setOutputRootFolder is
	 * called, and each method that launches a command from it needs it set first.
	 */
	private String outputRootFolder;
	private String testSuiteLocation;
	private String binLocation;
	private String srcLocation;
	private String buildFileLocation;
	private String pitReportLocation;

	private String initialFileLocation, improvedFileLocation;

	/**
	 * Runs Randoop's gentests on className from inside dir, so the "." classpath entry resolves to
	 * dir. Tests go to dir/testSuites, error-revealing tests are dropped, and a time limit of 5 is
	 * passed to Randoop.
	 */
	private void generateRandoopTestSuite(String className, String dir) throws IOException, InterruptedException, ParseException {

		// This works for windows for now..
		Process randoop = rt.exec("cmd /c \"cd " + dir + "" + " && java -ea -classpath C:/Users/tester/master-thesis/randoop-4.2/randoop-4.2.5/randoop-all-4.2.5.jar;. randoop.main.Main gentests --testclass="
				+ className + " --no-error-revealing-tests=true --timelimit=5 --junit-output-dir=./testSuites\"", null, new File(dir));
		// The caller moves on only once the command has finished.
		waitForCommand(randoop);
	}

	/**
	 * Replaces packagePath with an empty folder, runs RemoveJUnitTags for className, then copies
	 * the testSuite file into the fresh folder, so nothing from an earlier run stays there. mkdir
	 * makes only the last folder, so the parent of packagePath must already exist.
	 */
	private void updateRandoopTestSuite(String testSuite, String packagePath, String className)
			throws IOException, InterruptedException, ParseException {

		File testSuiteFile = new File(testSuite);
		File packageFolder = new File(packagePath);

		FileUtils.deleteDirectory(packageFolder);
		packageFolder.mkdir();

		RemoveJUnitTags removeJUnitTags = new RemoveJUnitTags(className);
		removeJUnitTags.removeJUnitTag();

		FileUtils.copyFileToDirectory(testSuiteFile, packageFolder);
	}

	/**
	 * Compiles className.java in outputRootFolder against the shaded EvoSuite jar. It then has
	 * EvoSuite generate tests for the class with line coverage as the criterion, and with the
	 * sandbox, test comments and progress output turned off.
	 */
	private void generateEvosuiteTestSuite(String className) throws IOException, InterruptedException {
		// This compiles into myTargetDir, which the next command passes as the project classpath.
		// The order matters, so each command is waited for before the next one starts.
		Process javac = rt.exec("cmd /c cd " + outputRootFolder + " && javac -classpath evosuite-shaded-1.2.0.jar;. -d myTargetDir " + " " + className + ".java", null, new File(outputRootFolder));
		waitForCommand(javac);
		Process evosuite = rt.exec("cmd /c cd " + outputRootFolder + " && java -jar evosuite-1.2.0.jar -projectCP .\\myTargetDir -criterion line -Dsandbox=false -Dtest_comments=false -Dshow_progress=false -class " + className, null,
				new File(outputRootFolder));
		waitForCommand(evosuite);
	}

	/**
	 * Turns a dotted package name into nested folders under a fixed root, so "com.iluwatar.bridge"
	 * becomes com\iluwatar\bridge under it. createDirectories also makes missing parents and
	 * accepts folders that already exist. A failure is only printed, so the caller is not told.
	 */
	private void createPackageStructure(String packageName) {
		String folderPath = "E:\\Thesis\\yt\\ShiftAndCrop";

		String[] sourcesList = packageName.split("\\.");

		Path path = Paths.get(folderPath, sourcesList);

		try {
			Files.createDirectories(path);
			System.out.println("Directory created successfully.");
		} catch (IOException e) {
			System.err.println("Error creating directory: " + e.getMessage());
		}
	}

	/**
	 * Deletes path with everything in it, then recreates it empty. deleteDirectory does nothing
	 * when the folder is missing. When the parent is missing, mkdir returns false and no message
	 * is printed.
	 */
	private void createFolder(String path) throws IOException {
		File file = new File(path);
		FileUtils.deleteDirectory(file);
		// Create the directory using mkdir
		if (file.mkdir()) {
			System.out.println("Directory created: " + file.getAbsolutePath());
		}
	}

	/**
	 * Empties the folder but keeps it. Unlike createFolder, cleanDirectory throws when the folder
	 * does not exist.
	 */
	private void cleanFolder(String path) throws IOException {
		File file = new File(path);
		FileUtils.cleanDirectory(file);
	}

	/**
	 * Copies the whole source tree into destination, creating destination if needed and merging it
	 * with files already there.
	 */
	private void copyEvosuiteTestSuite(String source, String destination) throws IOException {
		File sourceFolder = new File(source);
		File destinationFolder = new File(destination);
		FileUtils.copyDirectory(sourceFolder, destinationFolder);
	}

	/**
	 * Copies source\fileName.java into destination; the parts are joined with a backslash, Windows
	 * style.
	 */
	private void copyRandoopTestSuite(String source, String destination, String fileName) throws IOException {
		File sourceFile = new File(source + "\\" + fileName + ".java");
		File destinationFolder = new File(destination);
		FileUtils.copyFileToDirectory(sourceFile, destinationFolder);
	}

	/**
	 * Maps a dotted package name to a Windows relative path, so "com.iluwatar.bridge" gives
	 * "com\iluwatar\bridge". Both strings need escaping: "\\." matches a literal dot, and "\\\\"
	 * writes a single backslash in the replacement.
	 */
	private String getFileStructureFromPackage(String packageName) {

		String fileStructure = packageName.replaceAll("\\.", "\\\\");

		return fileStructure;
	}

	/**
	 * Echoes a process stream to standard output line by line, decoding it with the platform
	 * default charset.
	 */
	private static void showCommandOutput(InputStream stream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
		String line;
		// This loop blocks until the stream reaches its end, which for a process means it has
		// closed its output. The stream is then closed.
		while ((line = bufferedReader.readLine()) != null) {
			System.out.println(line);
		}
		bufferedReader.close();
	}

	/**
	 * Shows the output and errors of the command while it runs, so that neither pipe fills up and
	 * blocks it, and returns once the command has finished. TestCaseCoverage runs its commands
	 * through it too.
	 */
	static void waitForCommand(Process process) throws IOException, InterruptedException {
		// Closing the process input first tells any command that reads it that no input will come,
		// so the command does not wait for it.
		process.getOutputStream().close();
		// The error stream is echoed on its own thread while this thread echoes the normal output.
		Thread errors = new Thread(() -> {
			try {
				showCommandOutput(process.getErrorStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
		});
		errors.start();
		showCommandOutput(process.getInputStream());
		// join makes sure all error output is printed before waiting for the exit. The exit status
		// from waitFor is not looked at.
		errors.join();
		process.waitFor();
	}

	/**
	 * Rewrites the ant build file in place. Under each pitest element, every sourceDirs/fileset
	 * whose dir equals sourceDoc is pointed at a fixed source folder, and the first child of every
	 * direct targetClasses child gets classDoc as its text. sum counts the edits made inside one
	 * pitest element. Once that count reaches 2, for example one matching fileset plus one
	 * targetClasses, the later pitest elements are left unchanged.
	 */
	private void updateBuildFile(String buildFile, String sourceDoc, String classDoc)
			throws ParserConfigurationException, SAXException, IOException, TransformerException {

		// Load the XML file
		File xmlFile = new File(buildFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entities and the external DTD are not loaded, so parsing reads only the build
		// file itself.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(xmlFile);

		// Find the root elements "pitest"
		NodeList pitestNodes = doc.getElementsByTagName("pitest");
		for (int i = 0; i < pitestNodes.getLength(); i++) {
			Node pitestNode = pitestNodes.item(i);
			Element pitestElement = (Element) pitestNode;

			NodeList sourceNodes = pitestElement.getElementsByTagName("sourceDirs");

			int sum = 0;
			for (int j = 0; j < sourceNodes.getLength(); j++) {
				Node sourceNode = sourceNodes.item(j);
				Element sourceElement = (Element) sourceNode;

				NodeList srcDocs = sourceElement.getElementsByTagName("fileset");

				for (int k = 0; k < srcDocs.getLength(); k++) {
					Node srcDoc = srcDocs.item(k);
					Element srcElement = (Element) srcDoc;
					// Check if the "dir" of the "fileset" element equals the specified string
					if (srcElement.getAttribute("dir").equals(sourceDoc)) {
						// Modify the "dir" attribute
						String newDir = "C:\\Users\\tester\\Desktop\\ID-1740\\Evo-ShiftAndCrop\\src";
						srcElement.setAttribute("dir", newDir);
						sum++;
					}
				}
			}

			NodeList classNodes = pitestNodes.item(i).getChildNodes();

			for (int l = 0; l < classNodes.getLength(); l++) {
				Node classNode = classNodes.item(l);

				if (classNode instanceof Element) {
					Element e = (Element) classNode;

					// Check if the "tagName" of the "element" equals the specified string
					if (e.getTagName().equals("targetClasses")) {
						// Only the first child is changed. When it is the text node, the element's
						// text becomes classDoc.
						Node classDocNode = e.getFirstChild();
						classDocNode.setTextContent(classDoc);
						sum++;
					}
				}
			}
			if (sum >= 2)
				break;
		}

		// The edited DOM is first serialized to a string and only then written over buildFile.
		// PrintWriter truncates the file and uses the default charset.
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transformer = transFactory.newTransformer();
		StringWriter buffer = new StringWriter();
		transformer.transform(new DOMSource(doc), new StreamResult(buffer));
		String str = buffer.toString();
		PrintWriter out = new PrintWriter(buildFile);
		out.print(str);
		out.close();

	}

	/**
	 * Runs the pit target of the ant build in outputRootFolder, where ant reads the build.xml that
	 * updateBuildFile rewrites.
	 */
	private void runPit() throws IOException, InterruptedException {
		Process pit = rt.exec("cmd /c cd " + outputRootFolder + " && ant pit", null, new File(outputRootFolder));
		waitForCommand(pit);

	}

	/**
	 * Copies only index.html from the report folder into destination, creating destination if
	 * needed; the rest of the report is not copied.
	 */
	private void copyPitReport(String source, String destination) throws IOException {
		File sourceFolder = new File(source);
		File destinationFolder = new File(destination);

		File sourcePitFolder = new File(sourceFolder, "index.html");
		FileUtils.copyFileToDirectory(sourcePitFolder, destinationFolder);
	}

	/**
	 * Moves fileName from source into destination. The true flag lets moveFileToDirectory create
	 * destination, and the call throws if a file with that name is already there.
	 */
	private void moveFile(String source, String destination, String fileName) throws IOException {
		File sourceFolder = new File(source);
		File destinationFolder = new File(destination);
		File sourceFile = new File(sourceFolder, fileName);

		FileUtils.moveFileToDirectory(sourceFile, destinationFolder, true);
	}

	public PitScript() {
		rt = Runtime.getRuntime();
	}

	/**
	 * Only clears and recreates the ShiftAndCrop folder under the root path. An exception is
	 * printed, and the program then ends.
	 */
	public static void main(String[] args) {

		String rootLocation = "E:/Thesis/pit/";
		String className = "ShiftAndCrop";

		PitScript pm = new PitScript();
		// start from clean folder
		try {
			pm.initialFileLocation = rootLocation + className;
			pm.createFolder(pm.initialFileLocation);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void updateLiteralsFile(String filePath) {
		String literalsFilePath = filePath + "/src/com/iluwatar/bridge/ShiftAndCrop.java";
		String literalsDummyFilePath = filePath + "/src/com/iluwatar/bridge/dummy.java";

		try {
			// Read the contents of the source file
			String literalsContent = FileUtils.readFileToString(new File(literalsFilePath));

			// Replace *@invs with //@invs
			String updatedLiteralsContent = literalsContent.replace("*@invs", "//@invs");

			// Write the updated contents to the dummy file
			FileUtils.writeStringToFile(new File(literalsDummyFilePath), updatedLiteralsContent);

			System.out.println("literals.txt updated successfully!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void restoreLiteralsFile(String filePath) {
		String literalsFilePath = filePath + "/src/com/iluwatar/bridge/ShiftAndCrop.java";
		String literalsDummyFilePath = filePath + "/src/com/iluwatar/bridge/dummy.java";

		try {
			// Read the contents of the source file
			String literalsContent = FileUtils.readFileToString(new File(literalsFilePath));

			// Replace //@invs with *@invs
			String updatedLiteralsContent = literalsContent.replace("//@invs", "*@invs");

			// Write the updated contents to the dummy file
			FileUtils.writeStringToFile(new File(literalsDummyFilePath), updatedLiteralsContent);

			System.out.println("literals.txt restored successfully!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parameters pitReportLocation and outputRootFolder shadow the fields. The build file path
	 * uses the field this.outputRootFolder, while the copy and the move use the parameter. Order
	 * matters: the build file is edited before PIT runs, and index.html is copied to
	 * outputRootFolder and then moved on into testSuite. The move throws if testSuite already
	 * holds an index.html.
	 */
	private void getPitReport(String pitReportLocation, String initialFileLocation, String testSuite,
			String outputRootFolder) throws ParserConfigurationException, SAXException, IOException,
			TransformerException, InterruptedException {
		srcLocation = initialFileLocation;
		binLocation = "E:\\Thesis\\Youtube\\Project-Pit-Muma-New1\\target\\classes\\com\\iluwatar\\bridge";
		// The ant build file that runPit uses, in the folder where ant runs.
		buildFileLocation = this.outputRootFolder + "\\build.xml";

		// The source folder is initialFileLocation, and the target class is ShiftAndCrop under the
		// fixed classes folder.
		updateBuildFile(buildFileLocation, srcLocation, binLocation + "\\" + "ShiftAndCrop");
		runPit();
		// This sets the local parameter, not the field, to the report folder inside
		// initialFileLocation.
		pitReportLocation = initialFileLocation + "\\report";
		copyPitReport(pitReportLocation, outputRootFolder);
		moveFile(outputRootFolder, testSuite, "index.html");
	}

	public String getTestSuiteLocation() {
		return testSuiteLocation;
	}

	public void setTestSuiteLocation(String testSuiteLocation) {
		this.testSuiteLocation = testSuiteLocation;
	}

	public String getOutputRootFolder() {
		return outputRootFolder;
	}

	public void setOutputRootFolder(String outputRootFolder) {
		this.outputRootFolder = outputRootFolder;
	}

	public String getBinLocation() {
		return binLocation;
	}

	public void setBinLocation(String binLocation) {
		this.binLocation = binLocation;
	}

	public String getBuildFileLocation() {
		return buildFileLocation;
	}

	public void setBuildFileLocation(String buildFileLocation) {
		this.buildFileLocation = buildFileLocation;
	}

	public String getPitReportLocation() {
		return pitReportLocation;
	}

	public void setPitReportLocation(String pitReportLocation) {
		this.pitReportLocation = pitReportLocation;
	}

	public String getInitialFileLocation() {
		return initialFileLocation;
	}

	public void setInitialFileLocation(String initialFileLocation) {
		this.initialFileLocation = initialFileLocation;
	}

	public String getImprovedFileLocation() {
		return improvedFileLocation;
	}

	public void setImprovedFileLocation(String improvedFileLocation) {
		this.improvedFileLocation = improvedFileLocation;
	}

	private String getSrcLocation() {
		return srcLocation;
	}

	private void setSrcLocation(String srcLocation) {
		this.srcLocation = srcLocation;
	}

}
