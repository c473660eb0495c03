// Build step, run by exec-maven-plugin in generate-sources (java build/Prep.java key=value...).
// Unpacks the AARs that maven-dependency-plugin listed, makes their res/ readable to Debian's aapt (v1),
// puts their classes into target/classes (test-only AARs into target/test-classes), links the app's
// res/ and manifest with the AARs' res/ into target/android/resources.ap_ and compiles the R classes
// into target/classes.
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.tools.ToolProvider;

/**
 * main runs in a fixed order: unpack every listed AAR and copy its classes, then relink only when
 * an input changed, then regenerate and compile R. The unpacked AARs under target/aar persist
 * between runs.
 */
public class Prep {
	/**
	 * Captures a trailing -vNN level: values-v31 gives 31, values-night-v21 gives 21, drawable
	 * gives no match.
	 */
	private static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
	/**
	 * Group 1 is the macro name and group 2 its text up to the first '<'; trailing whitespace goes
	 * with the match, so removing a definition leaves no blank line.
	 */
	private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
	private static final Pattern MANIFEST_PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

	public static void main(String[] args) throws Exception {
		Map<String, String> options = new HashMap<>();
		for (String arg : args) {
			// Splits at the first '=', so res=a=b gives key res and value a=b; an argument without
			// '=' makes substring throw.
			int i = arg.indexOf('=');
			options.put(arg.substring(0, i), arg.substring(i + 1));
		}
		Path target = Paths.get(options.get("target"));
		Path android = target.resolve("android");
		List<String> mainAars = readList(android.resolve("aars-main.txt"));
		List<String> allAars = readList(android.resolve("aars-all.txt"));

		Map<Path, Path> unpacked = new LinkedHashMap<>();
		// Every AAR, test-only ones too, is unpacked and has its classes copied; only main ones
		// are linked below, in list order.
		for (String aar : allAars) {
			Path dir = unpack(Paths.get(aar), target.resolve("aar"));
			Path classes = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
			extractClasses(dir, classes);
			if (mainAars.contains(aar)) {
				unpacked.put(Paths.get(aar), dir);
			}
		}

		Path stub = frameworkStub(android);
		Path apk = android.resolve("resources.ap_");
		Path linked = android.resolve("linked.txt");
		// Stored in linked.txt, this catches a changed AAR list that no newer file would show,
		// such as a dropped AAR.
		String aarSet = String.join("\n", mainAars);
		Path res = Paths.get(options.get("res"));
		Path manifest = Paths.get(options.get("manifest"));
		// A re-unpacked AAR counts through its freshly written .stamp.
		long newest = Math.max(newest(res), Files.getLastModifiedTime(manifest).toMillis());
		for (Path dir : unpacked.values()) {
			newest = Math.max(newest, Files.getLastModifiedTime(dir.resolve(".stamp")).toMillis());
		}
		// Skips only when resources.ap_ is at least as new as every input and the main AAR list is
		// unchanged.
		if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() >= newest
				&& Files.exists(linked) && Files.readString(linked).equals(aarSet)) {
			return;
		}

		Path rDir = target.resolve("generated-sources/r");
		// Emptied so R sources of packages no longer linked are not compiled.
		deleteTree(rDir);
		Files.createDirectories(rDir);
		// -m writes R.java under package folders inside -J; --auto-add-overlay lets a later -S
		// folder add new resources, not only override earlier ones.
		List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
				"-M", manifest.toString(), "-I", options.get("frameworkRes"), "-I", stub.toString(),
				"-J", rDir.toString(), "-F", apk.toString()));
		if (Files.isDirectory(res)) {
			command.addAll(List.of("-S", res.toString()));
		}
		// One entry per library whose classes read their own R, without repeats; with none,
		// --extra-packages gets an empty value.
		List<String> packages = new ArrayList<>();
		for (Path dir : unpacked.values()) {
			if (Files.isDirectory(dir.resolve("res"))) {
				command.addAll(List.of("-S", dir.resolve("res").toString()));
			}
			String pkg = readsOwnR(dir);
			if (pkg != null && !packages.contains(pkg)) {
				packages.add(pkg);
			}
		}
		command.addAll(List.of("--extra-packages", String.join(":", packages)));
		Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", command));
		run(command);

		// The app's classes inline the R ids, so a new R makes the compiler rebuild them all.
		deleteTree(target.resolve("maven-status/maven-compiler-plugin/compile"));
		List<String> sources;
		try (Stream<Path> files = Files.walk(rDir)) {
			sources = files.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
		}
		List<String> javac = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-d", target.resolve("classes").toString()));
		javac.addAll(sources);
		// Null streams mean System.in, System.out and System.err; a non-zero result means a
		// compile error.
		if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
			throw new IllegalStateException("R did not compile");
		}
		// Written last, so any exception before it leaves the previous list in place.
		Files.writeString(linked, aarSet);
	}

	private static List<String> readList(Path file) throws IOException {
		// A missing file reads as empty; pieces are split on ':' or ';' depending on the platform,
		// and empty ones are dropped.
		String text = Files.exists(file) ? Files.readString(file).trim() : "";
		List<String> list = new ArrayList<>();
		for (String entry : text.split(java.io.File.pathSeparator)) {
			if (!entry.isEmpty()) {
				list.add(entry);
			}
		}
		return list;
	}

	/** Unpacks an AAR once, and again only when the file changes; its res/ is sanitized right after. */
	private static Path unpack(Path aar, Path into) throws IOException {
		// For example, core-1.2.aar unpacks to target/aar/core-1.2.
		Path dir = into.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
		String stamp = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
		Path stampFile = dir.resolve(".stamp");
		// Path, size and modification time must all match to reuse the folder; the stamp is
		// written last, so an interrupted unpack starts over.
		if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
			return dir;
		}
		deleteTree(dir);
		try (ZipFile zip = new ZipFile(aar.toFile())) {
			for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
				Path out = dir.resolve(entry.getName()).normalize();
				// Folders are made from each file's parent instead; an entry whose normalized path
				// leaves dir, such as ../x, is skipped.
				if (entry.isDirectory() || !out.startsWith(dir)) {
					continue;
				}
				Files.createDirectories(out.getParent());
				try (InputStream in = zip.getInputStream(entry)) {
					// dir was just emptied, so this copy fails only if the archive names one file
					// twice.
					Files.copy(in, out);
				}
			}
		}
		if (Files.isDirectory(dir.resolve("res"))) {
			sanitize(dir.resolve("res"));
		}
		Files.writeString(stampFile, stamp);
		return dir;
	}

	/** Rewrites a library's res/ only as far as aapt v1 and the API 29 framework-res need. */
	private static void sanitize(Path res) throws IOException {
		List<Path> folders;
		try (Stream<Path> list = Files.list(res)) {
			folders = list.collect(Collectors.toList());
		}
		for (Path folder : folders) {
			Matcher m = VERSION_QUALIFIER.matcher(folder.getFileName().toString());
			// values-v31 is deleted whole; values-v29 stays.
			if (m.find() && Integer.parseInt(m.group(1)) > 29) {
				deleteTree(folder);
			}
		}
		List<Path> xmls;
		try (Stream<Path> files = Files.walk(res)) {
			xmls = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
		}
		Map<String, String> macros = new HashMap<>();
		// Gathered from all values folders first, since a use may sit in another folder; a name
		// defined twice keeps the last value read.
		for (Path xml : xmls) {
			if (isValues(xml)) {
				String text = Files.readString(xml);
				Matcher m = MACRO.matcher(text);
				while (m.find()) {
					macros.put(m.group(1), m.group(2).trim());
				}
			}
		}
		for (Path xml : xmls) {
			String text = Files.readString(xml);
			String out = text;
			// A use is replaced only where it ends at '<' or '"': with macros a and ab,
			// "@macro/ab<" holds no "@macro/a<", so only ab's value goes in.
			for (Map.Entry<String, String> macro : macros.entrySet()) {
				out = out.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
						.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
			}
			if (isValues(xml)) {
				out = MACRO.matcher(out).replaceAll("");
				out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
				// Only dimens whose value ends in %, such as 50%, become items of type dimen.
				out = out.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
				// Drops the format of android: attributes in either attribute order: <attr
				// name="android:lStar" format="float"/> becomes <attr name="android:lStar"/>.
				out = out.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
						.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
			} else {
				// "@id/title" at the start of an attribute value becomes "@+id/title", so the
				// reference also declares the id.
				out = out.replace("\"@id/", "\"@+id/");
			}
			// Unchanged files keep their modification time.
			if (!out.equals(text)) {
				Files.writeString(xml, out);
			}
		}
	}

	private static boolean isValues(Path xml) {
		// values, values-en and values-v21 all count; a file lying directly in res/ does not.
		return xml.getParent().getFileName().toString().startsWith("values");
	}

	/** Copies the entries of classes.jar and libs/*.jar that are missing or differ in size. */
	private static void extractClasses(Path dir, Path classes) throws IOException {
		List<Path> jars = new ArrayList<>();
		if (Files.exists(dir.resolve("classes.jar"))) {
			jars.add(dir.resolve("classes.jar"));
		}
		if (Files.isDirectory(dir.resolve("libs"))) {
			try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
				libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
			}
		}
		for (Path jar : jars) {
			try (ZipFile zip = new ZipFile(jar.toFile())) {
				for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
					Path out = classes.resolve(entry.getName()).normalize();
					// Skips folders, META-INF, paths leaving classes, and files already there with
					// the entry's size; an entry of unknown size (-1) is always copied, and a
					// later jar's entry of another size overwrites an earlier one.
					if (entry.isDirectory() || entry.getName().startsWith("META-INF/") || !out.startsWith(classes)
							|| Files.exists(out) && Files.size(out) == entry.getSize()) {
						continue;
					}
					Files.createDirectories(out.getParent());
					try (InputStream in = zip.getInputStream(entry)) {
						Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
	}

	/** The AAR's manifest package when its own classes read their R, else null. */
	private static String readsOwnR(Path dir) throws IOException {
		Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
		Path jar = dir.resolve("classes.jar");
		if (!m.find() || !Files.exists(jar)) {
			return null;
		}
		// Class files name a nested R class by its internal name, so package androidx.core gives
		// the bytes androidx/core/R$, one byte per character.
		byte[] needle = (m.group(1).replace('.', '/') + "/R$").getBytes(StandardCharsets.ISO_8859_1);
		try (ZipFile zip = new ZipFile(jar.toFile())) {
			for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
				if (entry.getName().endsWith(".class")) {
					try (InputStream in = zip.getInputStream(entry)) {
						if (contains(in.readAllBytes(), needle)) {
							return m.group(1);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * With needle "ab" and bytes "xab" the match is found at i = 1; a needle longer than bytes
	 * never enters the loop and gives false.
	 */
	private static boolean contains(byte[] bytes, byte[] needle) {
		outer:
		for (int i = 0; i <= bytes.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (bytes[i + j] != needle[j]) {
					continue outer;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * androidx.core reads android:lStar (API 31), which the API 29 framework-res lacks: a tiny
	 * "android" package defines it at its real id, linked as a second -I.
	 */
	private static Path frameworkStub(Path android) throws IOException, InterruptedException {
		Path apk = android.resolve("framework-stub.apk");
		// An existing stub is reused as is and never rebuilt.
		if (Files.exists(apk)) {
			return apk;
		}
		Path dir = android.resolve("framework-stub");
		Files.createDirectories(dir.resolve("res/values"));
		Files.writeString(dir.resolve("AndroidManifest.xml"),
				"<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
		Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n"
				+ "  <attr name=\"lStar\" format=\"float\"/>\n"
				+ "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n"
				+ "</resources>\n");
		// -x has aapt create extending, non-application resource ids for this package named
		// android.
		run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
				"-S", dir.resolve("res").toString(), "-F", apk.toString()));
		return apk;
	}

	private static void run(List<String> command) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// stderr is merged in and all output is read before waitFor, so the child never stalls on
		// a full pipe; lines print only after it ends.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		for (String line : output.split("\n")) {
			// Blank lines and two kinds of aapt warning are dropped.
			if (!line.isBlank() && !line.contains("is beyond type entryCount") && !line.contains("entry count inconsistent")) {
				System.out.println(line);
			}
		}
		if (process.waitFor() != 0) {
			throw new IllegalStateException("failed: " + String.join(" ", command));
		}
	}

	/**
	 * Latest modification time of the folder and every path below it; a missing folder gives 0.
	 */
	private static long newest(Path dir) throws IOException {
		if (!Files.exists(dir)) {
			return 0;
		}
		try (Stream<Path> files = Files.walk(dir)) {
			return files.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
		}
	}

	private static void deleteTree(Path dir) throws IOException {
		if (!Files.exists(dir)) {
			return;
		}
		try (Stream<Path> files = Files.walk(dir)) {
			// Reverse order puts children first, a/b/c then a/b then a, so each folder is empty
			// when it is deleted.
			for (Path p : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
				Files.delete(p);
			}
		}
	}
}
