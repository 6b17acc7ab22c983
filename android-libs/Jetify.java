// Does Jetifier's job for AARs built against the old support library: rewrites in place the class files under
// <classes-dir>/<package-dir>… so that their references
//   android/support/v7/widget/RecyclerView* -> androidx/recyclerview/widget/RecyclerView*
//   android/support/annotation/*            -> androidx/annotation/*
//   android/support/v4/app/*                -> androidx/fragment/app/*  (Fragment, FragmentActivity, FragmentManager,
//                                              DialogFragment: all that the rewritten AARs name there)
// (ASM's ClassRemapper: super types, descriptors, generic signatures, annotations, code, frames).
//
// Run with the JDK's single-file launcher, asm and asm-commons on the class path:
//   java -cp asm.jar:asm-commons.jar:asm-tree.jar Jetify.java <classes-dir> <package-dir>...
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * No overview here, but every class file under each given package directory is read, renamed
 * through MAP and written back over itself. A second run changes nothing, since no new name starts
 * with an old prefix.
 */
public class Jetify {
    /**
     * Prefix pairs are tried in order and the first match wins. The RecyclerView entry has no
     * trailing slash, so it also catches nested and sibling names:
     * android/support/v7/widget/RecyclerView$ViewHolder becomes
     * androidx/recyclerview/widget/RecyclerView$ViewHolder.
     */
    static final String[][] MAP = {
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
    };

    public static void main(String[] a) throws Exception {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // ASM's Remapper maps descriptors and signatures through this method, so prefix
                // matching on internal names covers them all.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        int n = 0;
        // a[0] is the classes root and a[1..] are package directories relative to it; given only
        // a[0], nothing is rewritten and the count is 0.
        for (int i = 1; i < a.length; i++) {
            List<Path> classes;
            // The walk is collected first, so no file is overwritten while the directory stream is
            // still open.
            try (Stream<Path> s = Files.walk(Paths.get(a[0], a[i]))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path f : classes) {
                // Flags 0 means maxs and frames are not recomputed: the reader's values pass
                // through with renamed types, so no classes are loaded to find common supertypes.
                ClassWriter cw = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(f)).accept(new ClassRemapper(cw, remapper), 0);
                // Each file is replaced as soon as it is remapped, so an exception midway leaves
                // earlier files already rewritten.
                Files.write(f, cw.toByteArray());
                n++;
            }
        }
        System.out.println("Jetify: " + n + " classes rewritten");
    }
}
