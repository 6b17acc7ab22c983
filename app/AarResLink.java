// Links the app's res/ with the res/ of every exploded AAR using Debian's aapt v1, so that R.java
// exists for the app and for every library package (same ids everywhere), plus resources.ap_ and
// com/android/tools/test_config.properties for Robolectric.
//
// Run with the JDK's single-file launcher (no build step):
//   java AarResLink.java <manifest> <app-res-dir> <exploded-aar-dir> <out-dir> <android-all.jar> [in-tree R packages,…]
//
// aapt v1 (Android 10) chokes on a few things that aapt2-era AARs contain. Each library res/ is copied to
// <out>/res-fixed/<aar> and rewritten:
//   <id name=x/>                         -> <item type="id" name=x/>
//   <attr name="android:x" format=...>   -> format dropped (v1: "already defined")
//   <macro name=m>v</macro> + @macro/m   -> macro removed, every @macro/m replaced by v
//   <dimen name=x>30%</dimen>            -> <item name=x type="dimen" format="fraction">30%</item>
//   "@id/x" outside values/              -> "@+id/x"  (v1 wants @+id on first use)
//   <aapt:attr name=a><x/></aapt:attr>   -> child moved to its own file, a="@type/<file>__aapt_N"
// Resources newer than framework-res.apk (API 29), e.g. android:attr/lStar or
// @android:color/system_neutral1_600, are put into a small "android" package (shim.apk) with the ids that
// android-all's android.R gives them, which is passed as a second -I (aapt then logs harmless
// "entry index ... is beyond type entryCount" lines, filtered out below).
// aapt runs without --extra-packages (slow in v1); library R.java files are copies of the app's R.java.
// The app's own res/ is passed as it is (first -S: it wins over libraries), so it must be v1-clean.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * All steps run in one pass from main. Helpers share no state; only the output tree on disk links
 * them, and aapt's -S list depends on the dirs that step 1 fills.
 */
public class AarResLink {
    /**
     * Both settings can be overridden through environment variables, so other aapt or
     * framework-res locations need no code change.
     */
    static final String FRAMEWORK = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
            "/usr/share/android-framework-res/framework-res.apk");
    static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");

    /**
     * Arguments by position: manifest, app res, the directory of exploded AARs (one subdirectory
     * each), output root, android-all jar, then an optional comma list of packages.
     */
    public static void main(String[] a) throws Exception {
        Path manifest = Paths.get(a[0]).toAbsolutePath(), appRes = Paths.get(a[1]).toAbsolutePath(),
             aars = Paths.get(a[2]).toAbsolutePath(), out = Paths.get(a[3]).toAbsolutePath(),
             androidAll = Paths.get(a[4]).toAbsolutePath();
        long t0 = System.currentTimeMillis();
        Path gen = out.resolve("generated-sources/r"), fixedRoot = out.resolve("res-fixed"),
             assets = out.resolve("merged-assets"), cfg = out.resolve("test-config/com/android/tools");
        // Generated R sources, fixed res and merged assets are rebuilt from scratch each run, so a
        // removed library leaves nothing behind. The test config dir and the shim dir are not
        // cleared here.
        deleteTree(gen); deleteTree(fixedRoot); deleteTree(assets);
        Files.createDirectories(gen); Files.createDirectories(fixedRoot); Files.createDirectories(assets);
        Files.createDirectories(cfg);

        List<Path> libs;
        // Only subdirectories count, sorted by name. That order decides which library's asset
        // wins, the -S order, and which macro definition survives a name clash.
        try (Stream<Path> s = Files.list(aars)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }

        // 1. copy library res, collect macros and package names
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> fixedDirs = new ArrayList<>();
        List<String> pkgs = new ArrayList<>();
        // Packages given on the command line come first; those found in AARs are appended only if
        // not already listed.
        if (a.length > 5) pkgs.addAll(Arrays.asList(a[5].split(",")));
        // Lazy (.*?) with DOTALL takes each macro body up to its own closing tag, even across
        // lines.
        Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path lib : libs) {
            Path man = lib.resolve("AndroidManifest.xml");
            // A directory without a manifest is skipped entirely: no assets, no res, no R copy.
            if (!Files.exists(man)) continue;
            // Takes the first package attribute inside the manifest start tag; a manifest without
            // one gives null, so that library gets no R copy but is still linked.
            Matcher pm = Pattern.compile("<manifest[^>]*?package=\"([^\"]+)\"", Pattern.DOTALL).matcher(read(man));
            String pkg = pm.find() ? pm.group(1) : null;
            Path rtxt = lib.resolve("R.txt");
            // A library whose R.txt is missing or empty declares no resources, so no R class is
            // written for it.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0 && !pkgs.contains(pkg)) pkgs.add(pkg);
            Path libAssets = lib.resolve("assets");
            // copyTree overwrites, so with the sorted order a later library's asset at the same
            // path replaces an earlier one.
            if (Files.isDirectory(libAssets)) copyTree(libAssets, assets);
            Path res = lib.resolve("res");
            // A res directory that is missing or empty is not passed to aapt as -S.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            // Copies are named after the exploded AAR directory, which is unique within aars, so
            // copies never collide.
            Path fixed = fixedRoot.resolve(lib.getFileName());
            copyTree(res, fixed);
            fixedDirs.add(fixed);
            for (Path f : xmlFiles(fixed)) {
                // Macros are collected only from values, values-v21 and other values* directories;
                // definitions elsewhere are ignored.
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                // A later definition of the same name replaces an earlier one. Chains like
                // @macro/a whose value is @macro/b are followed five passes deep; longer chains or
                // cycles keep an @macro/ value.
                Matcher m = macroP.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // the app's own assets (next to its res) go last, so they win over a library's
        Path appAssets = appRes.resolveSibling("assets");
        // Copied after every library, so an app asset replaces a library asset at the same path.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        // resolve macros that point at other macros
        for (int i = 0; i < 5; i++)
            for (Map.Entry<String, String> e : macros.entrySet())
                if (e.getValue().startsWith("@macro/")) e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));

        // 2. rewrite
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
        // The two patterns handle format before or after name. <attr format="color"
        // name="android:textColor"/> goes through attrFmt1, <attr name="android:textColor"
        // format="color"/> through attrFmt2; both end as <attr name="android:textColor"/>. Attrs
        // outside android: keep their format.
        Pattern attrFmt1 = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*\\bname=\"android:)");
        Pattern attrFmt2 = Pattern.compile("(<attr\\b[^>]*\\bname=\"android:[^\"]*\")\\s+format=\"[^\"]*\"");
        // Only percentage values match: <dimen name="w">30%</dimen> and 50%p become fraction
        // items, while 16dp is left as a dimen.
        Pattern dimenPct = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
        // Macro names may contain letters, digits, underscore and dot; the name ends at the first
        // other character.
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        int inlined = 0;
        for (Path dir : fixedDirs) {
            for (Path f : xmlFiles(dir)) {
                // o keeps the original text so that unchanged files are not rewritten.
                String s = read(f), o = s;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // Both self-closing and empty-pair <id> forms are rewritten; an <id> with text
                    // content is left as it is.
                    s = idTag.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    s = attrFmt1.matcher(s).replaceAll("$1$2");
                    s = attrFmt2.matcher(s).replaceAll("$1");
                    // Definitions can be dropped here because step 1 already stored their values
                    // in macros.
                    s = macroP.matcher(s).replaceAll("");
                    s = dimenPct.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    // Only values that start right after a double quote are rewritten;
                    // single-quoted or mid-string @id/ references stay as they are.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                // A reference to an unknown macro is written back as its own text.
                // quoteReplacement keeps $ or backslash in a macro value literal.
                if (s.contains("@macro/")) {
                    Matcher m = macroRef.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    s = sb.toString();
                }
                if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
                // extractInline parses the file from disk, so it must run after the rewritten text
                // is saved. values files are never scanned for aapt:attr.
                if (!values && s.contains("aapt:attr")) inlined += extractInline(f);
            }
        }

        // 3. shim package with the public android resources that API 29's framework-res lacks
        Path shim = buildShim(out.resolve("shim"), androidAll);

        // 4. aapt
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        // Without the android-all jar the shim is null and only framework-res is included.
        if (shim != null) { cmd.add("-I"); cmd.add(shim.toString()); }
        // Libraries follow the app in the sorted order of step 1, so among libraries precedence
        // follows their directory names.
        cmd.add("-S"); cmd.add(appRes.toString());
        for (Path d : fixedDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // no --extra-packages: aapt v1 spends ~0.4 s per extra package writing javadoc; the library R
        // classes are copies of the app's R with another package line (which is what --extra-packages writes)
        cmd.addAll(List.of("-A", assets.toString(),
                "-J", gen.toString(), "--output-text-symbols", out.toString(), "-F", out.resolve("resources.ap_").toString()));
        // The exact command is written joined by single spaces, unquoted, for rerunning aapt by
        // hand.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // Echoed output is filtered for known noise; a nonzero exit throws with the command.
        run(cmd, true);

        // 5. app R.java without aapt's javadoc (most of its size), then one copy per library package
        String appPkg = "";
        // The first package= anywhere in the manifest names the app; without one appPkg stays
        // empty and R.java is read from the root of gen.
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        if (pm.find()) appPkg = pm.group(1);
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = read(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
        Files.writeString(appR, r);
        List<Path> rs = new ArrayList<>(List.of(appR));
        for (String pkg : pkgs) {
            if (pkg.equals(appPkg)) continue;
            Path lr = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(lr.getParent());
            // Only the first package line changes, matched literally because dots are quoted.
            // Every copy keeps the same ids, so library code and app code agree on each resource.
            Files.writeString(lr, r.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
            rs.add(lr);
        }

        // 6. Robolectric's view of the build
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n" +
                "android_resource_apk=" + out.resolve("resources.ap_") + "\n" +
                "android_merged_assets=" + assets + "\n" +
                "android_custom_package=" + appPkg + "\n");
        // rs is used only for this count, which includes the app's own R.
        System.out.printf("AarResLink: %d libraries with res, %d R classes, %d macros, %d inline aapt:attr, %d ms%n",
                fixedDirs.size(), rs.size(), macros.size(), inlined, System.currentTimeMillis() - t0);
    }

    // <aapt:attr name="android:drawable"><vector .../></aapt:attr>  ->  android:drawable="@drawable/$file__0" + new file
    static int extractInline(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // Namespace awareness is required because inline identifies aapt:attr by local name and
        // namespace URI, not by prefix.
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
        // The type is the directory name before any qualifier: drawable-v24 gives drawable, so the
        // new file lands beside the source and is referenced as @drawable/<name>.
        String type = f.getParent().getFileName().toString().split("-")[0];
        // A one-element array lets the recursive calls share one counter, so names are numbered
        // per source file.
        int[] n = {0};
        inline(doc.getDocumentElement(), f, base, type, n);
        // The source is rewritten only if at least one aapt:attr was extracted.
        if (n[0] > 0) writeXml(doc, f);
        return n[0];
    }

    static void inline(Element e, Path f, String base, String type, int[] n) throws Exception {
        // next is taken before any removal, because removing c would break its getNextSibling
        // link.
        for (Node c = e.getFirstChild(); c != null; ) {
            Node next = c.getNextSibling();
            if (c instanceof Element) {
                Element ce = (Element) c;
                if ("attr".equals(ce.getLocalName()) && "http://schemas.android.com/aapt".equals(ce.getNamespaceURI())) {
                    Element child = null;
                    // Only the first element child is extracted; further elements inside the same
                    // aapt:attr are dropped with it.
                    for (Node k = ce.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) { child = (Element) k; break; }
                    if (child != null) {
                        // Nested aapt:attr elements are extracted first and get the lower number.
                        // In ic.xml, a gradient inside a vector becomes ic__aapt_0 and the vector
                        // ic__aapt_1.
                        inline(child, f, base, type, n);
                        String name = base + "__aapt_" + n[0]++;  // aapt2 would name it $base__N, aapt v1 allows [a-z0-9_.] only
                        Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                        Element copy = (Element) nd.importNode(child, true);
                        nd.appendChild(copy);
                        // Prefix declarations come from the source root so android: or app:
                        // attributes in the copy still resolve.
                        copyNamespaces(e.getOwnerDocument().getDocumentElement(), copy);
                        writeXml(nd, f.resolveSibling(name + ".xml"));
                        String attr = ce.getAttribute("name");
                        // A name with the android: prefix goes to the android namespace; any other
                        // name goes to res-auto.
                        String ns = attr.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
                        e.setAttributeNS(ns, attr, "@" + type + "/" + name);
                    }
                    // The aapt:attr element is removed even when it had no element child, so an
                    // empty one disappears without a new attribute.
                    e.removeChild(ce);
                } else inline(ce, f, base, type, n);
            }
            c = next;
        }
    }

    static void copyNamespaces(Element from, Element to) {
        NamedNodeMap at = from.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            Attr x = (Attr) at.item(i);
            // Only prefixed declarations are copied; xmlns:aapt is skipped because recursion
            // already removed its elements, and a declaration the target already has is kept.
            if (x.getName().startsWith("xmlns:") && !x.getName().equals("xmlns:aapt") && !to.hasAttribute(x.getName()))
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
        }
    }

    static void writeXml(Document d, Path p) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        // A default identity transformer writes an XML declaration with utf-8 and no indentation
        // changes.
        try (OutputStream os = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static Path buildShim(Path dir, Path androidAll) throws Exception {
        if (!Files.exists(androidAll)) { System.out.println("AarResLink: no android-all jar, no shim"); return null; }
        Path apk = dir.resolve("shim.apk");
        // The cached shim is reused while it is newer than the jar; only the jar's modification
        // time is compared.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) return apk;
        // names known to API 29
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):");
        for (String line : run(List.of(AAPT, "dump", "resources", FRAMEWORK), false).split("\n")) {
            Matcher m = spec.matcher(line);
            // Framework names with dots are stored with underscores to match android.R field
            // names: style/Theme.Material becomes style/Theme_Material.
            if (m.find()) known.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        }
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder();
        int count = 0;
        // A null parent keeps android.R from being found on this tool's own class path, so only
        // the jar supplies it.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "id", "drawable")) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // flagged/staged resources of newer SDKs live in other type ids (0x01b7....): keep the usual type id only
                Map<Integer, Integer> typeIds = new HashMap<>();
                for (Field fld : c.getFields())
                    if (fld.getType() == int.class) typeIds.merge((fld.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                // The most common type byte, (id >> 16) & 0xff, counts as usual. If 500 fields
                // carry one byte and 3 another, the 3 are skipped at the check below.
                int usualType = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field fld : c.getFields()) {
                    if (!Modifier.isStatic(fld.getModifiers()) || fld.getType() != int.class) continue;
                    String name = fld.getName();
                    // Anything API 29 already names is left to framework-res; only the remaining
                    // names go into the shim.
                    if (known.contains(type + "/" + name)) continue;
                    int id = fld.getInt(null);
                    if (((id >> 16) & 0xff) != usualType) continue;
                    // Each name gets a fixed placeholder value of its type, and attrs get no
                    // format.
                    switch (type) {
                        case "attr": values.append("  <attr name=\"").append(name).append("\"/>\n"); break;
                        case "color": values.append("  <color name=\"").append(name).append("\">#00000000</color>\n"); break;
                        case "drawable": values.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
                        case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "string": values.append("  <string name=\"").append(name).append("\">x</string>\n"); break;
                        case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                        case "id": values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                    }
                    // Each public entry pins a name to the id read from android-all, printed as
                    // eight hex digits, so a made-up 0x01010001 prints as 0x01010001.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    count++;
                }
            }
        }
        values.append(pub).append("</resources>\n");
        // The whole shim directory, old shim.apk included, is deleted before new sources are
        // written.
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        // Package android makes @android: references in library res resolve into the shim.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt build a framework-style package rather than an application one, matching
        // the pinned public ids.
        run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        System.out.println("AarResLink: shim.apk with " + count + " android resources newer than API 29");
        return apk;
    }

    static String run(List<String> cmd, boolean echo) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot block on a full pipe; stderr is
        // merged into it.
        String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (echo) {
            // aapt warns once per lookup of the shim's entries beyond API 29's entry count: harmless noise
            String shown = Arrays.stream(o.split("\n")).filter(l -> !l.contains("is beyond type entryCount")
                    && !l.contains("Package not found for resource #0101") && !l.contains("entry count inconsistent")
                    && !l.contains("larger than entry count")).collect(Collectors.joining("\n"));
            if (!shown.isBlank()) System.out.println(shown);
        }
        if (rc != 0) throw new RuntimeException("failed (" + rc + "): " + String.join(" ", cmd));
        return o;
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // Recursive: files in subdirectories count, matched by the .xml suffix.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }
    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
    static boolean isEmpty(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); } }
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // Resolving by the relative path string lets source and target lie on different
                // file systems; the first entry is from itself, which creates to.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order deletes children before parents. A failed delete returns false and is
        // ignored, so leftovers can remain.
        try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
}
