/*
 * Prepares Android resources and library classes for a plain Java build, all from main in a fixed
 * order. First the AARs are unpacked, and each library's manifest package and R.txt symbols are
 * collected along the way. Then a single aapt run gives final resource values to the app and all
 * libraries together. Last, those values are read back from aapt's R.txt and copied into
 * per-library R classes, so library code sees the same numbers as the app. Each step needs the
 * output of the one before it. target/aar and the generated sources are wiped at the start, while
 * target/classes is only added to.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks every AAR in target/aars (classes into
 * target/classes, res/ into target/aar), then runs Debian's aapt over the app's and the libraries'
 * resources to write the app's R.java, one R.java per library package and target/resources.ap_.
 * Usage: java tools/PrepareAndroid.java BASEDIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {
    /**
     * An AAR whose manifest declares this package gets no R from the loop at the end of main.
     */
    static final String APP_PACKAGE = "com.brarinix.auditionupdates";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar");
        Path generated = target.resolve("generated-sources/r");
        // Only these two are cleared; classes keeps earlier files, and entries unpacked again
        // overwrite same-named ones.
        deleteTree(unpacked);
        deleteTree(generated);
        Files.createDirectories(classes);

        List<String> resDirs = new ArrayList<>();
        Map<String, List<String>> librarySymbols = new LinkedHashMap<>();
        TreeSet<String> ids = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of the AARs, which sets the -S order passed to aapt and
            // which jar wins when two hold the same class, since the later write overwrites.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = unpacked.resolve(name).resolve("res");
            String pkg = null;
            List<String> symbols = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            unjar(in, classes);
                        }
                    } else if (path.startsWith("res/")) {
                        // Drops the four characters "res/", so res/layout/a.xml in foo.aar lands
                        // at target/aar/foo/res/layout/a.xml.
                        Path out = res.resolve(path.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        if (path.startsWith("res/values") && path.endsWith(".xml")) {
                            data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    } else if (path.equals("AndroidManifest.xml")) {
                        // Only the first package attribute counts; with no manifest or no match,
                        // pkg stays null and the library gets no R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (path.equals("R.txt")) {
                        for (String line : new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            // A line such as "int id button 0x7f0a0001" gives the symbol "id
                            // button" and the id "button"; blank or short lines are skipped.
                            String[] parts = line.trim().split(" ");
                            if (parts.length < 3) continue;
                            symbols.add(parts[1] + " " + parts[2]);
                            if (parts[1].equals("id")) ids.add(parts[2]);
                        }
                    }
                }
            }
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            // AARs that share a package are merged under one key; duplicate symbols are dropped
            // later by the TreeSet.
            if (pkg != null && !pkg.equals(APP_PACKAGE) && !symbols.isEmpty()) {
                librarySymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(symbols);
            }
        }

        // Layouts in some libraries use @id/x before any @+id/x, which aapt v1 rejects: declare them all.
        Path idsRes = unpacked.resolve("ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder idsXml = new StringBuilder("<resources>\n");
        // The TreeSet writes each id once, sorted, even when several libraries declare it.
        for (String id : ids) idsXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), idsXml.append("</resources>\n"));

        Path symbolsDir = target.resolve("r-symbols");
        Files.createDirectories(symbolsDir);
        Files.createDirectories(generated);
        // The app's res is the first -S, and aapt lets the leftmost directory win a clash;
        // --auto-add-overlay lets later directories add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        cmd.addAll(List.of("-S", idsRes.toString(), "-I", args[1],
                "--output-text-symbols", symbolsDir.toString(),
                "-J", generated.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops main before any library R is written; aapt's own messages appear
        // through inheritIO.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Each library package gets an R holding its own symbols with the app's final values.
        Map<String, String> values = new TreeMap<>();
        for (String line : Files.readAllLines(symbolsDir.resolve("R.txt"))) {
            // A limit of 4 keeps the value whole: "int[] styleable Foo { 0x7f040001, 0x7f040002 }"
            // gives parts[3] "{ 0x7f040001, 0x7f040002 }", which is also a valid Java array
            // initializer.
            String[] parts = line.split(" ", 4);
            // The key has the same "type name" form as the library symbols collected from R.txt in
            // the AARs.
            values.put(parts[1] + " " + parts[2], line);
        }
        for (Map.Entry<String, List<String>> lib : librarySymbols.entrySet()) {
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String symbol : new TreeSet<>(lib.getValue())) {
                String line = values.get(symbol);
                // A library symbol that aapt did not output is skipped without error.
                if (line == null) continue;
                String[] parts = line.split(" ", 4);
                String value = parts[3];
                // Every type other than int[] is written as int.
                String javaType = parts[0].equals("int[]") ? "int[]" : "int";
                byType.computeIfAbsent(parts[1], k -> new StringBuilder())
                        .append("    public static ").append(javaType).append(' ').append(parts[2]).append(" = ")
                        .append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> type : byType.entrySet()) {
                java.append("  public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("  }\n");
            }
            // For example, package a.b.c is written to generated-sources/r/a/b/c/R.java.
            Path out = generated.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
    }

    /** aapt v1 does not know two forms that aapt2 accepts in library values. */
    static String fixValues(String xml) {
        // Turns <id name="x"/> into <item type="id" name="x"/>; the next two lines drop format
        // from attrs named android:, whether it comes before or after the name.
        xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        return xml.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            // Skipping module-info.class keeps any jar's module descriptor out of the root of
            // classes.
            if (entry.isDirectory() || entry.getName().equals("module-info.class")) continue;
            Path out = dir.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // On a ZipInputStream, readAllBytes reads only the current entry, not the rest of the
            // jar.
            Files.write(out, jar.readAllBytes());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts children before parents, so a/b/c.xml goes before a/b and a/b
            // before a, and each directory is empty when it is deleted.
            for (Path p : walk.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
        }
    }
}
