// The Android part of the Maven build (run by exec-maven-plugin at generate-sources):
// unpacks the AARs' classes into target/classes (test-only AARs into target/test-classes),
// compiles src/main/res with the AARs' res by Debian's aapt into target/resources.ap_,
// writes the libraries' R classes to target/generated-sources/aapt, checks that every id of the
// committed me.blue.paliptvelite.R is the one aapt gave, and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs every step in order and the helpers keep no state; any exception, aapt's failure or id
 * drift included, ends the run before the stamp is written.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "me.blue.paliptvelite";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Files.createDirectories(target.resolve("tmp"));
        Path stamp = target.resolve("aapt.stamp");
        // Skips the run when the stamp is newer than every file under these inputs; an equal
        // timestamp still reruns, and with no input present any existing stamp skips.
        if (Files.exists(stamp) && newest(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"),
                base.resolve("pom.xml"), base.resolve("build")) < Files.getLastModifiedTime(stamp).toMillis()) {
            return;
        }
        List<String> mainAars = readList(target.resolve("aars.txt"));
        List<String> testAars = readList(target.resolve("test-aars.txt"));
        // An AAR named in both lists is unpacked only into target/classes.
        testAars.removeAll(mainAars);
        Set<String> knownAttrs = frameworkAttrs(frameworkRes);

        Path unpacked = target.resolve("aar");
        // Cleared so AARs dropped since the last run leave nothing behind.
        deleteTree(unpacked);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : mainAars) {
            Path dir = unpacked.resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            unpackClasses(dir, target.resolve("classes"));
            Path res = dir.resolve("res"), rTxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) {
                // Patched in place before aapt ever reads it.
                patchRes(res, knownAttrs);
                resDirs.add(res.toString());
            }
            // Only AARs with a non-empty R.txt add their manifest package to --extra-packages, and
            // each package is added once.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // Test AARs give classes only; their res never reaches aapt.
        for (String aar : testAars) {
            Path dir = unpacked.resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            unpackClasses(dir, target.resolve("test-classes"));
        }

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt gives the first -S directory, the app's res, precedence over the AARs' res added
        // after it, and --auto-add-overlay lets those add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        cmd.add("--extra-packages");
        // aapt also writes an R.java with the same ids for each colon-separated package.
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R is committed: aapt's copy only checks that the ids stand where R.java says.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Map<String, Long> built = rFields(Files.readString(appR));
        // Moved aside once read, leaving only the libraries' R classes in gen.
        Files.move(appR, target.resolve("aapt-R.java"), StandardCopyOption.REPLACE_EXISTING);
        Map<String, Long> committed = rFields(Files.readString(base.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/R.java")));
        List<String> drifted = new ArrayList<>();
        // Only committed names are checked, and a name aapt no longer makes reports null; e.g. a
        // committed id.player_view of 0x7f0800a1 against a built 0x7f0800a2 adds "id.player_view
        // 2131230881 != 2131230882".
        committed.forEach((name, id) -> { if (!id.equals(built.get(name))) drifted.add(name + " " + id + " != " + built.get(name)); });
        if (!drifted.isEmpty()) throw new IllegalStateException("resource ids drifted from R.java: " + drifted);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The manifest comes straight from src/main, with no merging.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // Written last, so after a failure the inputs stay newer and the next build reruns.
        Files.writeString(stamp, "");
    }

    /**
     * Returns the latest modification time, in milliseconds, of any file or directory under the
     * existing paths, or 0 when none exist.
     */
    static long newest(Path... paths) throws IOException {
        long newest = 0;
        for (Path path : paths) {
            if (!Files.exists(path)) continue;
            try (Stream<Path> s = Files.walk(path)) {
                for (Path f : (Iterable<Path>) s::iterator) newest = Math.max(newest, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return newest;
    }

    static List<String> readList(Path file) throws IOException {
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        // A missing or blank file gives an empty list; the ArrayList copy lets main call removeAll
        // on it.
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    static Set<String> frameworkAttrs(String frameworkRes) throws Exception {
        // Output is read before waitFor so a full pipe cannot stall aapt; the exit status is not
        // checked.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> attrs = new HashSet<>();
        // E.g. android:attr/textColor in the dump gives textColor.
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(dump);
        while (m.find()) attrs.add(m.group(1));
        return attrs;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries normalizing outside dir, such as ../x, and directory entries are
                // skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        // Later jars and later AARs overwrite same-named classes written earlier.
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aarDir.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        }
        for (Path jar : jars) {
            Path tmp = aarDir.resolve("classes-unzipped");
            unzip(jar, tmp);
            try (Stream<Path> s = Files.walk(tmp)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    String rel = tmp.relativize(f).toString();
                    // META-INF and module-info.class are kept out of the class directory.
                    if (Files.isDirectory(f) || rel.startsWith("META-INF") || rel.endsWith("module-info.class")) continue;
                    Path out = classes.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Cleared after each jar so the next walk copies only that jar's files.
            deleteTree(tmp);
        }
    }

    // aapt v1 reads older resource XML than the AARs ship: ids as <item type="id">, no format on
    // android: attrs in styleables, and no framework attributes newer than framework-res.apk knows.
    static void patchRes(Path res, Set<String> knownAttrs) throws IOException {
        // Group 1 of each pattern is the android: attribute name, set on an element, named by a
        // style item with text-only content, or named by a self-closing styleable attr.
        Pattern unknownAttr = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
        Pattern unknownItem = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
        Pattern unknownStyleable = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"[^>]*/>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(f), patched = xml;
                // <id name="x"/> becomes <item type="id" name="x"/>.
                patched = patched.replaceAll("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                // Strips format from attr tags naming android: attributes, e.g. <attr
                // name="android:textColor" format="color"/> to <attr name="android:textColor"/>.
                Matcher attr = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(patched);
                StringBuilder noFormat = new StringBuilder();
                while (attr.find()) attr.appendReplacement(noFormat, Matcher.quoteReplacement(attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                patched = attr.appendTail(noFormat).toString();
                patched = drop(patched, unknownItem, knownAttrs);
                patched = drop(patched, unknownStyleable, knownAttrs);
                patched = drop(patched, unknownAttr, knownAttrs);
                if (!patched.equals(xml)) Files.writeString(f, patched);
            }
        }
    }

    /**
     * Removes each match, leading whitespace included, whose name is unknown; with known
     * {textColor}, <item name="android:textColor">#fff</item> stays and <item
     * name="android:newAttr">1</item> goes.
     */
    static String drop(String xml, Pattern pattern, Set<String> knownAttrs) {
        Matcher m = pattern.matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, knownAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        return m.appendTail(out).toString();
    }

    /**
     * Keys each int field as class.name by the nearest preceding class line, e.g. player_view =
     * 0x7f0800a1 inside class id gives id.player_view -> 2131230881; int[] arrays do not match and
     * a repeated key keeps the last value.
     */
    static Map<String, Long> rFields(String java) {
        Map<String, Long> fields = new HashMap<>();
        String type = "";
        for (String line : java.split("\n")) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = Pattern.compile("static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(line);
            if (f.find()) fields.put(type + "." + f.group(1), Long.decode(f.group(2)));
        }
        return fields;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order lists each child before its parent, so each directory is empty
            // when deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
