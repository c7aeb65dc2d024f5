// Source-set step of the Maven build. Run by exec-maven-plugin in generate-sources (before the Kotlin compile) with
// the JDK's source launcher:   java build-tools/SourceSet.java BASEDIR TARGET
//
// The compilers never read src/main/java directly: they read TARGET/sources/main, a mirror of src/main/java made of
// symbolic links (one link per file, real directories), less every path that BASEDIR/build-excludes.txt names.
// BASEDIR/stubs/src, when it exists, is mirrored into the same tree under the relative prefix "stubs/src/".
//
// build-excludes.txt: one path or glob a line, relative to src/main/java; '#' starts a comment (the reason) that runs
// to the end of the line; blank lines are ignored; a leading "./" or "/" or "src/main/java/" is dropped.
//   - a pattern excludes a file when it matches the file's relative path OR the path of any directory above it, so
//     "com/foo" and "com/foo/" and "com/foo/**" all exclude the whole directory com/foo;
//   - glob syntax: '*' = any characters within one path segment, '?' = one character within a segment,
//     '**' = any characters across segments ("**/" at the start or after a '/' may also match nothing, so
//     "**/Foo.kt" matches Foo.kt at any depth, the top level included), [abc] / [!abc] = a character class,
//     {a,b} = alternatives; every other character matches itself; '**' alone excludes everything;
//   - matching is on '/'-separated paths and is case-sensitive.
// Every run recomputes the whole mirror: links that are new are made, links whose file is now excluded or gone are
// deleted (and so are directories left empty), links that point elsewhere are replaced. When any link was deleted,
// TARGET/classes is deleted too, so that no stale .class of a file that left the set stays on the class path.
// Prints a one-line summary; with -Dsourceset.list=FILE it also writes the excluded relative paths to FILE.
import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.Pattern;

public class SourceSet {
  public static void main(String[] args) throws IOException {
    if (args.length < 2) throw new IllegalArgumentException("usage: BASEDIR TARGET");
    long t0 = System.nanoTime();
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path target = Paths.get(args[1]).toAbsolutePath().normalize();
    Path src = base.resolve("src/main/java");
    Path out = target.resolve("sources/main");
    Path excludesFile = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : base.resolve("build-excludes.txt");

    // ---- patterns: literal paths in a set (O(depth) per file), globs as regexes
    Set<String> literal = new HashSet<>();
    List<Pattern> globs = new ArrayList<>();
    if (Files.exists(excludesFile)) {
      for (String line : Files.readAllLines(excludesFile)) {
        int hash = line.indexOf('#');
        String p = (hash >= 0 ? line.substring(0, hash) : line).trim();
        if (p.isEmpty()) continue;
        p = p.replace('\\', '/');
        while (p.startsWith("./")) p = p.substring(2);
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("src/main/java/")) p = p.substring("src/main/java/".length());
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        if (p.endsWith("/**") && p.length() > 3 && !isGlob(p.substring(0, p.length() - 3))) p = p.substring(0, p.length() - 3);
        if (p.isEmpty()) continue;
        if (isGlob(p)) globs.add(Pattern.compile(globToRegex(p)));
        else literal.add(p);
      }
    }

    // ---- walk src/main/java, and stubs/src under the relative prefix "stubs/src/": the wanted relative paths
    Set<String> wanted = new HashSet<>();
    List<String> excluded = new ArrayList<>();
    Map<String, Path> origin = new HashMap<>();
    for (String prefix : List.of("", "stubs/src/")) {
      Path root = prefix.isEmpty() ? src : base.resolve(prefix);
      if (!Files.isDirectory(root)) continue;
      Files.walkFileTree(root, new SimpleFileVisitor<>() {
        @Override public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes a) {
          if (dir.equals(root)) return FileVisitResult.CONTINUE;
          String rel = prefix + rel(root, dir);
          if (matches(rel, literal, globs)) { excluded.add(rel + "/"); return FileVisitResult.SKIP_SUBTREE; }
          return FileVisitResult.CONTINUE;
        }
        @Override public FileVisitResult visitFile(Path file, BasicFileAttributes a) {
          String rel = prefix + rel(root, file);
          // a directory above the file was checked on the way down: only the file itself remains to test
          if (matches(rel, literal, globs)) { excluded.add(rel); return FileVisitResult.CONTINUE; }
          // kotlinc finds Java classes by their package's folder: link each Java file under its package path
          String link = rel;
          if (rel.endsWith(".java")) {
            String pkg = javaPackage(file);
            String byPackage = (pkg.isEmpty() ? "" : pkg.replace('.', '/') + "/") + file.getFileName();
            if (!origin.containsKey(byPackage)) link = byPackage;
          }
          if (origin.containsKey(link)) link = "_dup/" + rel;
          wanted.add(link); origin.put(link, file);
          return FileVisitResult.CONTINUE;
        }
      });
    }

    // ---- sync the mirror: delete stale entries, then make the missing links
    int[] removed = {0}, kept = {0};
    Set<String> present = new HashSet<>();
    if (Files.exists(out, LinkOption.NOFOLLOW_LINKS)) {
      Files.walkFileTree(out, new SimpleFileVisitor<>() {
        @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
          String rel = rel(out, f);
          boolean ok = false;
          if (a.isSymbolicLink() && wanted.contains(rel)) {
            Path to = Files.readSymbolicLink(f);
            ok = to.equals(origin.get(rel));
          }
          if (ok) { present.add(rel); kept[0]++; }
          else { Files.delete(f); removed[0]++; }
          return FileVisitResult.CONTINUE;
        }
        @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException {
          if (!d.equals(out)) try (DirectoryStream<Path> ds = Files.newDirectoryStream(d)) {
            if (!ds.iterator().hasNext()) Files.delete(d);
          }
          return FileVisitResult.CONTINUE;
        }
      });
    }
    Files.createDirectories(out);
    int created = 0;
    Set<Path> madeDirs = new HashSet<>();
    for (String rel : wanted) {
      if (present.contains(rel)) continue;
      Path link = out.resolve(rel);
      Path parent = link.getParent();
      if (madeDirs.add(parent)) Files.createDirectories(parent);
      Files.createSymbolicLink(link, origin.get(rel));
      created++;
    }

    // a file that left the set (excluded, deleted, moved) leaves its .class files in TARGET/classes, where both compilers
    // would still find them: drop the compiled classes then (the AAR classes come back with the android-resources
    // step, which re-extracts them when TARGET/classes/.aar-classes is missing)
    boolean cleaned = false;
    Path classes = target.resolve("classes");
    if (removed[0] > 0 && Files.exists(classes)) { deleteTree(classes); cleaned = true; }

    String list = System.getProperty("sourceset.list");
    if (list != null) { Collections.sort(excluded); Files.write(Paths.get(list), excluded); }
    System.out.printf("[sources] %s: %d files linked from src/main/java (%d new, %d stale removed%s), %d excluded paths by %d patterns in %s (%.1f s)%n",
        base.relativize(out), wanted.size(), created, removed[0], cleaned ? ", so target/classes was emptied" : "",
        excluded.size(), literal.size() + globs.size(),
        Files.exists(excludesFile) ? excludesFile.getFileName() : "no build-excludes.txt", (System.nanoTime() - t0) / 1e9);
  }

  static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);

  static String javaPackage(Path file) {
    try {
      java.util.regex.Matcher m = PACKAGE.matcher(Files.readString(file, java.nio.charset.StandardCharsets.ISO_8859_1));
      return m.find() ? m.group(1) : "";
    } catch (IOException e) {
      return "";
    }
  }

  static void deleteTree(Path dir) throws IOException {
    Files.walkFileTree(dir, new SimpleFileVisitor<>() {
      @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      @Override public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
    });
  }

  static String rel(Path root, Path p) {
    return root.relativize(p).toString().replace('\\', '/');
  }

  static boolean isGlob(String p) {
    for (char c : p.toCharArray()) if ("*?[{".indexOf(c) >= 0) return true;
    return false;
  }

  // the path itself; its ancestor directories were tested (and skipped when excluded) on the way down the walk
  static boolean matches(String rel, Set<String> literal, List<Pattern> globs) {
    if (literal.contains(rel)) return true;
    for (Pattern g : globs) if (g.matcher(rel).matches()) return true;
    return false;
  }

  static String globToRegex(String glob) {
    StringBuilder r = new StringBuilder();
    int n = glob.length();
    boolean inBraces = false;
    for (int i = 0; i < n; i++) {
      char c = glob.charAt(i);
      switch (c) {
        case '*':
          if (i + 1 < n && glob.charAt(i + 1) == '*') {
            boolean segStart = i == 0 || glob.charAt(i - 1) == '/';
            if (segStart && i + 2 < n && glob.charAt(i + 2) == '/') { r.append("(?:.*/)?"); i += 2; }
            else if (segStart && i + 2 == n && i > 0) { r.setLength(r.length() - 1); r.append("(?:/.*)?"); i += 1; }
            else { r.append(".*"); i += 1; }
          } else r.append("[^/]*");
          break;
        case '?': r.append("[^/]"); break;
        case '[': {
          int j = glob.indexOf(']', i + 1);
          if (j < 0) { r.append("\\["); break; }
          String cls = glob.substring(i + 1, j);
          if (cls.startsWith("!")) cls = "^" + cls.substring(1);
          r.append('[').append(cls.replace("\\", "\\\\").replace("[", "\\[")).append(']');
          i = j;
          break;
        }
        case '{': inBraces = true; r.append("(?:"); break;
        case '}': if (inBraces) { inBraces = false; r.append(')'); } else r.append("\\}"); break;
        case ',': r.append(inBraces ? "|" : ","); break;
        default:
          if ("\\.^$+()|".indexOf(c) >= 0) r.append('\\');
          r.append(c);
      }
    }
    return r.toString();
  }
}
