// Build step (generate-sources): unpacks the aars listed by dependency:build-classpath,
// runs aapt once for R and the resource apk, and writes Robolectric's test config.
// Run from the project root: java src/build/Prepare.java
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * "Order matters: runtime aars are unpacked first because they supply aapt's extra -S dirs and
 * packages, and the config is written only after aapt returns 0, since it names the apk aapt
 * produces."
 */
public class Prepare {
    /**
     * Resolved against the working directory once, so every path built from it is absolute,
     * including the apk path written to the test config.
     */
    static final Path TARGET = Paths.get("target").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        List<String> runtime = list("aars-runtime.txt");
        List<String> test = list("aars-test.txt");
        // An aar on both lists is unpacked only once, as a runtime aar: runtime [a, b] and test
        // [b, c] leave test as [c].
        test.removeAll(runtime);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-S", "src/main/res"));
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : runtime) {
            // An aar without res entries returns null and adds no -S, but its manifest package is
            // still collected.
            Path res = unpack(aar, TARGET.resolve("classes"), packages);
            if (res != null) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        // Passing null packages makes unpack skip res and manifest entries, so test-only aars add
        // jar classes only and never reach aapt.
        for (String aar : test) unpack(aar, TARGET.resolve("test-classes"), null);
        Path r = Files.createDirectories(TARGET.resolve("generated-sources/r"));
        Path apk = TARGET.resolve("ductcal3.ap_");
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages), "-J", r.toString(), "-F", apk.toString()));
        // inheritIO shows aapt's output on this console; a nonzero exit throws before the config
        // is written.
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        // Robolectric looks up com/android/tools/test_config.properties on the test classpath,
        // which includes test-classes.
        Path config = Files.createDirectories(TARGET.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.write(config, Arrays.asList(
            "android_resource_apk=" + apk,
            "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath(),
            "android_custom_package=com.brimelia.ductcal3"));
    }

    // The aar files written by dependency:build-classpath (path-separator joined, maybe empty).
    static List<String> list(String name) throws IOException {
        String s = new String(Files.readAllBytes(TARGET.resolve(name))).trim();
        // An empty file gives an empty list instead of one blank path; the ArrayList copy is
        // needed because main calls removeAll on it, which the Arrays.asList view rejects.
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    // Unzips the aar's jars into classes and its res into target/aars/<name>/res;
    // adds the manifest's package to packages and returns the res dir (null if none or not wanted).
    static Path unpack(String aar, Path classes, Set<String> packages) throws IOException {
        String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
        Path res = TARGET.resolve("aars").resolve(name).resolve("res");
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), classes);
                } else if (packages != null && n.startsWith("res/")) {
                    // substring(4) drops the "res/" prefix, so res/values/values.xml lands at
                    // <res>/values/values.xml.
                    copy(zip.getInputStream(e), res.resolve(n.substring(4)));
                    hasRes = true;
                } else if (packages != null && n.equals("AndroidManifest.xml")) {
                    String xml = new String(readAll(zip.getInputStream(e)), "UTF-8");
                    // Takes the first package="..." attribute, with spaces around '=' allowed; a
                    // manifest without a match adds nothing.
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        return hasRes ? res : null;
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                // Entries keep their jar paths under dir and overwrite files already there, so
                // when several jars hold the same path the last one written wins.
                if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) copy(jar, dir.resolve(e.getName()));
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, readAll(in));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // On a ZipInputStream, read returns -1 at the end of the current entry, so this reads one
        // jar entry, not the rest of the jar.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
