// Build helper run by Maven (exec:exec) before compilation: unpacks the resolved AARs, puts their classes on the
// class paths, prepares their resources for Debian's aapt (v1), merges the manifests, runs aapt and writes the
// R classes and Robolectric's test_config.properties. Arguments are key=value pairs (see pom.xml).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Unpacks Android library archives for a build that runs aapt and Robolectric. main reads
 * key=value options and unpacks each listed AAR into work/x. It extracts each AAR's class files
 * into the main or test class directory. It then rewrites every res tree through copyRes, merges
 * library manifests into the app manifest with mergeManifests and fix, and runs aapt. From aapt's
 * R.txt it writes one R class per library package with writeR, and last records the merged
 * manifest, resource package, assets and package name in test_config.properties; each step reads
 * files an earlier one left in the work directory, so the order in main is required.
 */
public class AarTool {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Filled once by main from the arguments; mergeManifests also reads it, so it must be
     * populated before that call.
     */
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // Splits at the first '=', so a value may itself contain '='; for example "res=a=b"
            // maps res to "a=b".
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(opts.get("work"));
        Files.createDirectories(work);
        List<Path> mainAars = readList(work.resolve("main-aars.txt"));
        List<Path> allAars = readList(work.resolve("all-aars.txt"));
        // The stamp is every AAR path joined by newlines, so any change in the list or in its
        // order forces extraction again.
        String stamp = String.join("\n", allAars.stream().map(Path::toString).collect(Collectors.toList()));
        Path stampFile = work.resolve("aars.stamp");
        // Extraction is redone when no stamp exists, when the AAR list changed, or when the
        // classes directory has no androidx folder, for instance after a clean.
        boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)
                || !Files.exists(Paths.get(opts.get("classes"), "androidx"));
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : allAars) {
            Path dir = work.resolve("x").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            if (fresh) {
                deleteTree(dir);
                unzip(aar, dir, null);
                // AARs named in main-aars.txt feed the main class output; the rest of all-aars.txt
                // go to the test class output.
                Path target = Paths.get(mainAars.contains(aar) ? opts.get("classes") : opts.get("testClasses"));
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // Keeps class files outside META-INF plus Kotlin module metadata, so
                // META-INF/x.kotlin_module is copied while META-INF/versions/9/A.class is not.
                for (Path jar : jars) unzip(jar, target, n -> (n.endsWith(".class") && !n.startsWith("META-INF/")) || n.endsWith(".kotlin_module"));
            }
            // Recorded even when nothing was extracted this run, since the resource and R steps
            // below read the directories an earlier run left.
            unpacked.put(aar, dir);
        }
        // Written only after every AAR was handled, so a run that throws midway leaves the stamp
        // as it was and the next run extracts again.
        Files.writeString(stampFile, stamp);

        // Resources: app first (leftmost -S wins), then every AAR with res, in pom order.
        Path resRoot = work.resolve("res");
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        Path appRes = Paths.get(opts.get("res"));
        if (Files.isDirectory(appRes)) { copyRes(appRes, resRoot.resolve("app")); resDirs.add(resRoot.resolve("app").toString()); }
        Path assets = work.resolve("assets");
        deleteTree(assets);
        Path appAssets = Paths.get(opts.get("assets"));
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        List<Path> manifests = new ArrayList<>();
        for (Path dir : unpacked.values()) {
            // A res folder with no regular file at any depth is not passed to aapt.
            if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"))) {
                Path out = resRoot.resolve(dir.getFileName());
                copyRes(dir.resolve("res"), out);
                resDirs.add(out.toString());
            }
            // Assets from all AARs land in one directory after the app's own, and a later copy
            // replaces an earlier file at the same relative path.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) manifests.add(dir.resolve("AndroidManifest.xml"));
        }
        Path manifest = work.resolve("AndroidManifest.xml");
        mergeManifests(Paths.get(opts.get("manifest")), manifests, manifest);

        Path rDir = Paths.get(opts.get("rdir"));
        // Cleared so R.java files of packages no longer present do not remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -J writes the app's R.java under rDir and --output-text-symbols writes R.txt into the
        // work directory, which the library R step below reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", opts.get("framework"), "-J", rDir.toString(),
                "--output-text-symbols", work.toString(), "-F", work.resolve("resources.ap_").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(assets) && hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before R.txt is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Library R classes: each AAR's own symbols, with the app's final values.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            // A limit of 4 keeps an int[] value such as "{ 1, 2 }" in one field; the line "int
            // string title 7" gives the key "string title" mapped to the whole line.
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], line);
        }
        String appPkg = opts.get("package");
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (Path dir : unpacked.values()) {
            Path rtxt = dir.resolve("R.txt");
            Path man = dir.resolve("AndroidManifest.xml");
            // AARs without symbols or without a manifest get no R class.
            if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
            String pkg = parse(man).getDocumentElement().getAttribute("package");
            // The app's own package already has its R.java from aapt, so it is skipped here, as is
            // a manifest without a package.
            if (pkg.isEmpty() || pkg.equals(appPkg)) continue;
            // AARs sharing a package merge their keys into one set, and the sorted map and set
            // keep the output order the same between runs.
            Set<String> keys = libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        // Library code is compiled against these classes, so it sees the app's final values rather
        // than those in its own R.txt.
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) writeR(rDir, e.getKey(), e.getValue(), values);

        Path cfg = Paths.get(opts.get("testConfig"), "com", "android", "tools");
        Files.createDirectories(cfg);
        // Paths are written absolute, so they hold whatever directory the tests run from.
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }

    /**
     * Builds R.java for pkg with one nested class per resource type, taking each value from the
     * app's R.txt line for that key.
     */
    static void writeR(Path rDir, String pkg, Set<String> keys, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String line = values.get(key);
            // Symbols missing from the app's R.txt are dropped rather than given a value.
            if (line == null) continue;
            String[] f = line.split(" ", 4);
            String javaType = f[0].equals("int[]") ? "int[]" : "int";
            // An array value "{ 1, 2 }" becomes the initializer "new int[]{ 1, 2 }"; plain values
            // are copied as written.
            String value = f[0].equals("int[]") ? "new int[]" + f[3] : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(javaType).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // For example the package a.b.c is written to rDir/a/b/c/R.java.
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    // Copies a res tree, rewriting the aapt2-only constructs that Debian's aapt v1 rejects.
    static void copyRes(Path from, Path to) throws IOException {
        // Macro values are gathered from the whole tree before any file is written, so a file may
        // use a macro defined in any values folder.
        Map<String, String> macros = new HashMap<>();
        // Matches only macros whose body has no nested element; the value is trimmed when stored.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f);
            // Up to five rounds let a macro whose value names another macro resolve; an unknown
            // name is put back as written, so the loop ends after five rounds if one remains.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (f.getParent().getFileName().toString().startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                // Both <id name="x"/> and the empty <id> pair become <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The two patterns drop format from attr entries naming an android: attribute,
                // whether format comes after or before the name.
                s = s.replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "$1$2");
                // A percentage dimen such as 50% becomes a dimen item with format fraction.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Outside values folders, references @id/x become @+id/x, so an id used before it
                // is declared is still created.
                s = s.replace("=\"@id/", "=\"@+id/");
            }
            Files.writeString(out, s);
        }
    }

    /**
     * Parses the app manifest, adds the library permissions and application children it lacks, and
     * writes the result to out.
     */
    static void mergeManifests(Path appManifest, List<Path> libs, Path out) throws Exception {
        Document doc = parse(appManifest);
        Element root = doc.getDocumentElement();
        String appPkg = root.getAttribute("package");
        Element app = first(root, "application");
        Map<String, Element> byName = new HashMap<>();
        Set<String> perms = new HashSet<>();
        // Permissions are keyed by tag plus android:name, so uses-permission X and permission X
        // count as distinct entries.
        for (Element e : children(root)) if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) perms.add(e.getTagName() + e.getAttributeNS(ANDROID_NS, "name"));
        // Existing application children are indexed by android:name to detect components a library
        // declares again.
        if (app != null) for (Element e : children(app)) byName.put(e.getAttributeNS(ANDROID_NS, "name"), e);
        // Merging is on unless mergeLibraryManifests is exactly "false"; when off, only the app
        // manifest is written.
        boolean merge = !"false".equals(opts.get("mergeLibraryManifests"));
        for (Path lib : merge ? libs : List.<Path>of()) {
            Element lroot = parse(lib).getDocumentElement();
            String lpkg = lroot.getAttribute("package");
            for (Element e : children(lroot)) {
                String tag = e.getTagName();
                // Set.add returns false for a duplicate, so each permission is inserted once,
                // ahead of the application element.
                if ((tag.startsWith("uses-permission") || tag.equals("permission")) && perms.add(tag + e.getAttributeNS(ANDROID_NS, "name"))) {
                    root.insertBefore(fix((Element) doc.importNode(e, true), lpkg, appPkg), app);
                } else if (tag.equals("application") && app != null) {
                    for (Element c : children(e)) {
                        Element n = fix((Element) doc.importNode(c, true), lpkg, appPkg);
                        String name = n.getAttributeNS(ANDROID_NS, "name");
                        Element have = byName.get(name);
                        // A new component is appended and indexed; a name the app already has only
                        // gains the library's meta-data children, moved into the existing element.
                        if (have == null) { app.appendChild(n); byName.put(name, n); }
                        else for (Element md : children(n)) if (md.getTagName().equals("meta-data")) have.appendChild(md);
                    }
                }
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    /**
     * Rewrites a library element and its descendants in place: a relative android:name such as
     * ".Foo" in package com.ex becomes "com.ex.Foo", and ${applicationId} in any attribute becomes
     * the app package.
     */
    static Element fix(Element e, String lpkg, String appPkg) {
        String name = e.getAttributeNS(ANDROID_NS, "name");
        if (name.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:name", lpkg + name);
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            a.setNodeValue(a.getNodeValue().replace("${applicationId}", appPkg));
        }
        for (Element c : children(e)) fix(c, lpkg, appPkg);
        return e;
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets getAttributeNS with the Android namespace find android:
        // attributes.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    /**
     * Returns a snapshot of element children only, skipping text and comments, so callers may move
     * nodes while iterating it.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }

    /**
     * Returns the first direct child with the tag, or null when there is none.
     */
    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    /**
     * Returns an empty list when the file is missing or blank; otherwise entries are split on the
     * platform path separator.
     */
    static List<Path> readList(Path p) throws IOException {
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * True when any regular file exists at any depth under dir.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Extracts entries whose names pass keep, or all of them when keep is null, replacing existing
     * files.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (keep != null && !keep.test(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the target directory are skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges from into to, replacing files at the same relative path and leaving other files in
     * place.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parent directory, so each directory is
            // empty when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
