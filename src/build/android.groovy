// Build step run by gmavenplus at generate-sources (see pom.xml).
// 1. Sources: copies src/main/java, less the files that src/build/left-out.txt names, to
//    target/app-src and compiles that copy with stubs/ (kotlinc and javac alike).
// 2. Resolves the Android (AAR) dependency graph declared in the inactive profile "android-deps"
//    the way Gradle would: highest requested version wins, POM dependencyManagement acts as a
//    constraint, version ranges take their lower bound, type (aar/jar) is taken from the POM packaging.
//    Every AAR is unpacked and its classes.jar + libs/*.jar go on the compile/test class path.
// 3. Runs Debian's aapt over src/main/res + all AAR res/ folders -> target/app.ap_ + R.txt, with the
//    ids that com/obradex/R*.java gives pinned by a public.xml derived from them.
// 4. Writes the R classes of the app (android.rPackages) and of each AAR package from R.txt.
// 5. Writes com/android/tools/test_config.properties for Robolectric (binary resources).
// 6. Makes target/standin.p12, the TLS key of the stand-in for the app's servers (stubs/standin).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.DefaultArtifact as MArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import java.util.zip.ZipFile

long t0 = System.currentTimeMillis()

// ---- sources: src/main/java less the left-out list ------------------------------------------------
def srcMain = new File(project.basedir, 'src/main/java')
def mirrorDir = new File(project.build.directory, 'app-src')
def leftOutFile = new File(project.basedir, project.properties.getProperty('android.leftOut', 'src/build/left-out.txt'))
def leftOut = leftOutFile.exists() ? leftOutFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : []
def isLeftOut = { String rel -> leftOut.any { it.endsWith('/') ? rel.startsWith(it) : rel == it } }
def kept = [] as Set
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
  if (isLeftOut(rel)) return
  kept << rel
  def out = new File(mirrorDir, rel)
  if (!out.exists() || out.lastModified() != f.lastModified() || out.length() != f.length()) {
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
  }
}
if (mirrorDir.isDirectory()) mirrorDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = mirrorDir.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
  if (!(rel in kept)) f.delete()
}
project.compileSourceRoots.remove(srcMain.path)
project.compileSourceRoots.remove(srcMain.absolutePath)
project.addCompileSourceRoot(mirrorDir.path)
def stubsDir = new File(project.basedir, 'stubs')
if (stubsDir.isDirectory()) project.addCompileSourceRoot(stubsDir.path)
log.info("sources: ${kept.size()} files of src/main/java compiled, ${leftOut.size()} entries in ${leftOutFile.name}")
def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
def buildDir = new File(project.build.directory)
def baseDir = project.basedir
def aarRoot = new File(buildDir, 'aars')
aarRoot.mkdirs()

def interp = { String s ->
  if (s == null) return null
  s.replaceAll(/\$\{([^}]+)\}/) { all, k -> props.getProperty(k) ?: (k == 'project.version' ? project.version : all) }
}
def vcmp = { String a, String b -> new ComparableVersion(a) <=> new ComparableVersion(b) }
def vmax = { String a, String b -> a == null ? b : (b == null ? a : (vcmp(a, b) >= 0 ? a : b)) }
def parseVersion = { String v ->
  if (v == null) return null
  v = v.trim()
  if (v == '' || v == 'unspecified') return null
  if (v.startsWith('[') || v.startsWith('(')) {
    def inner = v.substring(1, v.length() - 1)
    def parts = inner.split(',', -1)
    if (parts[0].trim()) return parts[0].trim()
    return parts.length > 1 ? parts[1].trim() : null
  }
  return v
}

// ---- roots -------------------------------------------------------------------------------------
def profile = project.model.profiles.find { it.id == 'android-deps' }
if (profile == null) throw new IllegalStateException('no profile android-deps in pom.xml')
def roots = profile.dependencies.collect { d ->
  [ga: "${interp(d.groupId)}:${interp(d.artifactId)}".toString(), v: interp(d.version), scope: (d.scope ?: 'compile')]
}
def excludes = (props.getProperty('android.excludes') ?: '').split(/[\s,]+/).findAll { it }.toSet()

// versions Maven already resolved (jar deps like kotlin-stdlib, robolectric's graph) act as floors
def mavenArtifacts = [:]
project.artifacts.each { a -> mavenArtifacts["${a.groupId}:${a.artifactId}".toString()] = a }

// ---- descriptors ---------------------------------------------------------------------------------
def descCache = [:]
def describe0 = { String ga, String v ->
  def key = "$ga:$v".toString()
  if (descCache.containsKey(key)) return descCache[key]
  def (g, a) = ga.split(':')
  def res = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new AArtifact(g, a, 'pom', v), repos, null))
  def pomFile = repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new AArtifact(g, a, 'pom', v), repos, null)).artifact.file
  def m = (pomFile.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
  def packaging = m.find() ? m.group(1) : 'jar'
  def deps = res.dependencies.findAll { d -> !d.optional && (d.scope in ['compile', 'runtime', '']) }.collect { d ->
    [ga: "${d.artifact.groupId}:${d.artifact.artifactId}".toString(), v: parseVersion(d.artifact.version)]
  }.findAll { it.v != null }
  def managed = res.managedDependencies.collect { d ->
    [ga: "${d.artifact.groupId}:${d.artifact.artifactId}".toString(), v: parseVersion(d.artifact.version)]
  }.findAll { it.v != null }
  def r = [packaging: packaging, deps: deps, managed: managed]
  descCache[key] = r
  return r
}
def substitutions = [:]
def describe = { String ga, String v ->
  try { return describe0(ga, v) }
  catch (Exception e) {
    if (substitutions.containsKey("$ga:$v".toString())) throw e
    // partial registry: take the next higher version that is served
    def (g, a) = ga.split(':')
    def vr = repoSystem.resolveVersionRange(repoSession, new org.eclipse.aether.resolution.VersionRangeRequest(new AArtifact(g, a, 'pom', "($v,)"), repos, null))
    for (alt in vr.versions.collect { it.toString() }.findAll { !(it =~ /(?i)alpha|beta|rc|dev/) }.take(6)) {
      try {
        def r = describe0(ga, alt)
        log.warn("android-deps: $ga:$v is not served, using $alt")
        substitutions["$ga:$v".toString()] = alt
        descCache["$ga:$v".toString()] = r + [substitute: alt]
        return descCache["$ga:$v".toString()]
      } catch (Exception ignored) {}
    }
    throw new IllegalStateException("android-deps: $ga:$v is not served and no higher version is: " + e.message)
  }
}

// ---- Gradle-like resolution (fixpoint: versions only go up) -------------------------------------
def want = [:]        // ga -> highest requested version
def constraint = [:]  // ga -> highest version from dependencyManagement of a POM in the graph
roots.each { r -> want[r.ga] = vmax(want[r.ga], r.v) }
def ver = { String ga -> vmax(vmax(want[ga], constraint[ga]), mavenArtifacts[ga]?.version) }
def traverse = { List<Map> from ->
  def seen = new LinkedHashSet()
  def queue = new ArrayDeque(from.collect { it.ga })
  boolean changed = false
  while (!queue.isEmpty()) {
    String ga = queue.poll()
    if (!seen.add(ga) || ga in excludes) continue
    def d = describe(ga, ver(ga))
    if (d.substitute) { want[ga] = vmax(want[ga], d.substitute); changed = true; d = describe(ga, ver(ga)) }
    d.deps.each { dep ->
      if (dep.ga in excludes) return
      def nv = vmax(want[dep.ga], dep.v)
      if (nv != want[dep.ga]) { want[dep.ga] = nv; changed = true }
      queue.add(dep.ga)
    }
    d.managed.each { mg ->
      def nv = vmax(constraint[mg.ga], mg.v)
      if (nv != constraint[mg.ga]) { constraint[mg.ga] = nv; changed = true }
    }
  }
  [seen, changed]
}
int rounds = 0
while (true) {
  rounds++
  def (seen, changed) = traverse(roots)
  if (!changed) break
  if (rounds > 50) throw new IllegalStateException('android dependency resolution does not settle')
}
def compileSet = traverse(roots.findAll { it.scope != 'test' })[0]
def allSet = traverse(roots)[0]

// ---- artifacts -----------------------------------------------------------------------------------
def fetch = { String ga, String v, String ext ->
  def (g, a) = ga.split(':')
  try { repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new AArtifact(g, a, ext, v), repos, null)).artifact.file }
  catch (Exception e) { null }
}
def hasClasses = { File jar -> new ZipFile(jar).withCloseable { z -> z.entries().find { it.name.endsWith('.class') } != null } }
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unpack = { String ga, String v, File aar ->
  def dir = new File(aarRoot, "${ga.replace(':', '_')}-${v}")
  def stamp = new File(dir, '.unpacked')
  if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
    dir.deleteDir(); dir.mkdirs()   // also drops .sanitized
    new ZipFile(aar).withCloseable { z ->
      z.entries().each { e ->
        if (e.isDirectory()) return
        def out = new File(dir, e.name)
        out.parentFile.mkdirs()
        out.withOutputStream { os -> z.getInputStream(e).withCloseable { is -> os << is } }
      }
    }
    stamp.text = aar.path
  }
  dir
}

def aapt = props.getProperty('android.aapt', 'aapt')
def frameworkRes = props.getProperty('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
def fwAttrs = new HashSet()
def dumpP = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
dumpP.inputStream.eachLine { l -> def m = l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/; if (m.find()) fwAttrs << m.group(1) }
dumpP.waitFor()
if (fwAttrs.size() < 1000) throw new IllegalStateException("could not list the attrs of $frameworkRes")

// aapt v1 (Debian, Android 10) cannot read some aapt2-era constructs found in AAR res/: fix them in the copy
def sanitizeRes = { File dir ->
  def res = new File(dir, 'res')
  def stamp = new File(dir, '.sanitized')
  if (!res.isDirectory() || stamp.exists()) return
  // folders for API levels above the framework-res.apk that aapt links against can't link: drop them
  int maxApi = (props.getProperty('android.frameworkApi') ?: '29') as int
  res.listFiles().each { d -> def m = d.name =~ /-v(\d+)(-|$)/; if (m.find() && (m.group(1) as int) > maxApi) d.deleteDir() }
  // aapt v1 doesn't see ids that a layout references before another file declares them: make each @id/ a @+id/
  res.listFiles().findAll { it.name ==~ /(layout|menu|xml|transition|navigation)(-.*)?/ }.each { d ->
    d.eachFileMatch(~/.*\.xml/) { f -> def t = f.text; if (t.contains('"@id/')) f.text = t.replace('"@id/', '"@+id/') }
  }
  def macros = [:]
  res.eachDirMatch(~/values.*/) { vd ->
    vd.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.text
      def o = t
      // <macro name="x">value</macro> (aapt2 only): remember and drop
      t = t.replaceAll(/(?s)<macro name="([^"]+)">(.*?)<\/macro>/) { all, n, v -> macros[n] = v.trim(); '' }
      // <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as <item type="dimen">
      t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
      // <id name="x"/> -> <item type="id" name="x"/>
      t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
      // inside declare-styleable: no format on android: attrs, no duplicate attrs
      t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { block ->
        def seen = new HashSet()
        // android: attrs newer than framework-res.apk (e.g. android:lStar, API 31): an app attr of the same R name
        // (android_lStar) keeps the styleable's length and the R field names of the library
        block = block.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { all, n -> n in fwAttrs ? all : "<attr name=\"android_${n}\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>" }
        block = block.replaceAll(/<attr ([^>]*?)format="[^"]*"([^>]*?)name="(android:[^"]+)"/, '<attr $1$2name="$3"')
        block = block.replaceAll(/<attr ([^>]*?)name="(android:[^"]+)"([^>]*?)format="[^"]*"/, '<attr $1name="$2"$3')
        block.replaceAll(/(?s)<attr\b[^>]*?name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest -> seen.add(n) ? all : '' }
      }
      if (t != o) f.text = t
    }
  }
  if (macros) {
    // macros may point at macros
    3.times { macros.keySet().each { k -> macros[k] = macros[k].replaceAll(/@macro\/(\w+)/) { a, n -> macros[n] ?: a } } }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
      if (!f.name.endsWith('.xml')) return
      def t = f.text
      if (t.contains('@macro/')) f.text = t.replaceAll(/@macro\/(\w+)/) { a, n -> macros[n] ?: a }
    }
  }
  stamp.text = 'ok'
}

def libs = []   // [ga, v, dir, pkg]
def toAdd = []  // maven artifacts to add to the class path
def addJar = { String ga, String v, String scope, File f, String classifier ->
  def (g, a) = ga.split(':')
  def ma = new MArtifact(g, a, v, scope, 'jar', classifier, jarHandler)
  ma.file = f
  toAdd << ma
}
def handleAar = { String ga, String v, String scope, File aar ->
  def dir = unpack(ga, v, aar)
  sanitizeRes(dir)
  def manifest = new File(dir, 'AndroidManifest.xml')
  def pkg = manifest.exists() ? ((manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
  libs << [ga: ga, v: v, dir: dir, pkg: pkg, scope: scope]
  def cj = new File(dir, 'classes.jar')
  if (cj.exists()) addJar(ga, v, scope, cj, null)
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j -> addJar(ga, v, scope, j, j.name - '.jar') }
}

def removed = []
allSet.each { String ga ->
  if (ga in excludes) return
  def v = ver(ga)
  def scope = ga in compileSet ? 'compile' : 'test'
  def ma = mavenArtifacts[ga]
  if (ma != null) {
    if (vcmp(ma.version, v) >= 0) {      // Maven's own copy is as new: keep it (handled below if it is an AAR)
      if (scope == 'compile' && ma.scope in ['test', 'runtime']) ma.scope = 'compile'   // e.g. javax.inject via robolectric
      return
    }
    removed << ma
  }
  def d = describe(ga, v)
  if (d.packaging == 'pom') return
  def order = d.packaging == 'aar' ? ['aar', 'jar'] : ['jar', 'aar']
  File f = null; String ext = null
  for (e in order) { f = fetch(ga, v, e); if (f != null) { ext = e; break } }
  if (f == null) { log.debug("android-deps: no artifact for $ga:$v (POM only)"); return }
  if (ext == 'aar') handleAar(ga, v, scope, f)
  else if (hasClasses(f)) addJar(ga, v, scope, f, null)
}
// AARs that Maven resolved itself (e.g. androidx.test:monitor via robolectric): swap in classes.jar
project.artifacts.findAll { it.type == 'aar' && !(it in removed) }.each { a ->
  removed << a
  handleAar("${a.groupId}:${a.artifactId}".toString(), a.version, a.scope, a.file)
}
// Maven recomputes project.artifacts for each later mojo (setArtifactFilter) from the resolved set: replace that set
def newSet = new LinkedHashSet(project.artifacts)
newSet.removeAll(removed)
newSet.addAll(toAdd)
project.setResolvedArtifacts(newSet)
log.info("android-deps: ${toAdd.size()} jars from ${libs.size()} AARs + plain jars on the class path (${rounds} rounds, ${descCache.size()} POMs)")
new File(aarRoot, 'classpath.txt').text = toAdd.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}\t${it.file}" }.join('\n') + '\n'

// ---- aapt ----------------------------------------------------------------------------------------
def manifestFile = new File(baseDir, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
def resDir = new File(baseDir, props.getProperty('android.res', 'src/main/res'))
def assetsDir = new File(baseDir, props.getProperty('android.assets', 'src/main/assets'))
def apk = new File(buildDir, 'app.ap_')
def symDir = new File(buildDir, 'aapt'); symDir.mkdirs()
def libResDirs = libs.collect { new File(it.dir, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }

// the ids that com/obradex/R*.java and the billing library's R.java give (hex or decimal), to be kept in the APK
def givenIds = new TreeMap()   // "type/name" -> id
def givenR = new File(srcMain, 'com/obradex').listFiles().findAll { it.name ==~ /R(\.\d+)?\.java/ }.sort() + [new File(srcMain, 'com/android/billingclient/R.java')]
givenR.findAll { it.exists() }.each { f ->
  String type = null
  f.eachLine { line ->
    def c = line =~ /class\s+(\w+)\s*\{/
    if (c.find() && c.group(1) != 'R') { type = c.group(1); return }
    def m = line =~ /int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
    if (type && m.find()) givenIds["$type/${m.group(1)}".toString()] = m.group(2).startsWith('0x') ? Long.decode(m.group(2)) as int : (m.group(2) as long) as int
  }
}
def publicRes = new File(buildDir, 'public-res'); new File(publicRes, 'values').mkdirs()
def publicXml = new File(publicRes, 'values/public.xml')

def runAapt = { List extraRes, File out ->
  def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
             '-M', manifestFile.path, '-I', frameworkRes, '-F', out.path,
             '--output-text-symbols', symDir.path, '-J', new File(buildDir, 'aapt-r-gen').with { mkdirs(); it }.path]
  extraRes.each { cmd += ['-S', it.path] }
  if (resDir.isDirectory()) cmd += ['-S', resDir.path]
  libResDirs.each { cmd += ['-S', it.path] }
  if (assetsDir.isDirectory()) cmd += ['-A', assetsDir.path]
  new File(buildDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
  def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
  def text = proc.inputStream.text
  proc.waitFor()
  new File(buildDir, 'aapt-output.txt').text = text
  if (proc.exitValue() != 0) {
    log.error(text)
    throw new IllegalStateException("aapt failed (${proc.exitValue()}), command in target/aapt-command.txt")
  }
}
def readSymbols = {
  def syms = [:]   // "class/name" -> [type, value]
  new File(symDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m.find()) syms["${m.group(2)}/${m.group(3)}".toString()] = [m.group(1), m.group(4)]
  }
  syms
}
// pass 1 without pins tells which of the given names exist; pass 2 pins those to their given ids
runAapt([], new File(buildDir, 'app-unpinned.ap_'))
def present = readSymbols()
// aapt v1 needs attr as type 0x01 ("First type is not attr!"): a given id of another type there can't be kept
def pinned = givenIds.findAll { k, v -> present.containsKey(k) && (((v >> 16) & 0xff) != 1 || k.startsWith('attr/')) }
def unpinnable = givenIds.findAll { k, v -> ((v >> 16) & 0xff) == 1 && !k.startsWith('attr/') }.keySet()
publicXml.text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- derived by src/build/android.groovy from com/obradex/R*.java -->\n<resources>\n' +
    pinned.collect { k, v -> def (t, n) = k.split('/'); "  <public type=\"$t\" name=\"$n\" id=\"0x${Integer.toHexString(v)}\"/>" }.join('\n') + '\n' +
    // an id that only a layout's @+id makes is not defined yet when public.xml is read
    pinned.keySet().findAll { it.startsWith('id/') }.collect { "  <item type=\"id\" name=\"${it.substring(3)}\"/>" }.join('\n') + '\n</resources>\n'
runAapt([publicRes], apk)
def finalSyms = readSymbols()
def missing = givenIds.keySet().findAll { !finalSyms.containsKey(it) }
new File(buildDir, 'r-names-missing.txt').text = missing.join('\n') + '\n'
def moved = pinned.findAll { k, v -> finalSyms[k][1] != '0x' + Integer.toHexString(v) }
if (moved) throw new IllegalStateException("aapt did not keep the ids of com/obradex/R.java: ${moved.keySet().take(10)}")
if (unpinnable) log.warn("aapt: ${unpinnable.size()} ids of type 0x01 (${unpinnable.take(3)}…) can't be kept: aapt v1 puts attr there")
log.info("aapt: ${pinned.size()} of ${givenIds.size()} ids of com/obradex/R*.java pinned; ${missing.size()} names not in res/ yet (target/r-names-missing.txt)")

// ---- R classes: the app's packages and each AAR package ------------------------------------------
def rDir = new File(buildDir, 'generated-sources/android-r')
rDir.deleteDir()
def writeR = { String pkg, Map byClass, String origin ->
  def sb = new StringBuilder("/* generated by src/build/android.groovy from ${origin} with the ids of target/app.ap_ */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
  byClass.each { cls, fields ->
    sb << "  public static final class ${cls} {\n    private ${cls}() {}\n"
    fields.each { name, tv -> sb << "    public static final ${tv[0]} ${name} = ${tv[1]};\n" }
    sb << "  }\n"
  }
  sb << "}\n"
  def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
  f.parentFile.mkdirs()
  f.text = sb.toString()
}
def appByClass = new TreeMap()
finalSyms.each { k, tv -> def (cls, name) = k.split('/'); appByClass.computeIfAbsent(cls) { new TreeMap() }[name] = tv }
def appPackages = (props.getProperty('android.rPackages') ?: '').split(/[\s,]+/).findAll { it } as Set
appPackages.each { writeR(it, appByClass, 'R.txt') }
def done = [] as Set
done.addAll(appPackages)
libs.each { lib ->
  def rtxt = new File(lib.dir, 'R.txt')
  if (lib.pkg == null || !rtxt.exists() || rtxt.length() == 0 || lib.pkg in done) return
  done << lib.pkg
  def byClass = new TreeMap()
  rtxt.eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (!m.find()) return
    def (type, cls, name, val) = [m.group(1), m.group(2), m.group(3), m.group(4)]
    def fin = finalSyms["$cls/$name".toString()]
    if (fin != null && fin[0] == type) val = fin[1]
    byClass.computeIfAbsent(cls) { new TreeMap() }[name] = [type, val]
  }
  writeR(lib.pkg, byClass, "${lib.ga}:${lib.v} R.txt")
}
project.addCompileSourceRoot(rDir.path)

// ---- Robolectric binary-resource config ----------------------------------------------------------
def trDir = new File(buildDir, 'generated-test-resources/android')
def tc = new File(trDir, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def assetsOut = assetsDir.isDirectory() ? assetsDir : new File(buildDir, 'empty-assets')
assetsOut.mkdirs()
tc.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifestFile.absolutePath}\nandroid_merged_assets=${assetsOut.absolutePath}\nandroid_custom_package=com.obradex\n"
project.addTestResource(new Resource(directory: trDir.path))
log.info("android: aapt linked ${libResDirs.size()} AAR res folders -> ${apk.name}; ${done.size()} R classes; ${System.currentTimeMillis() - t0} ms")

// ---- the TLS key of the stand-in for the app's servers (stubs/standin) -----------------------------
// One self-signed certificate whose SAN names every host the code calls: *.example, example.com, heyday.io
// and, as a wildcard covers one label, *.<name>.example for each name that hosts sit under
// (www.news-site.example -> *.news-site.example). The same file is the stand-in's key store and
// the tests' trust store (surefire's argLine); made again when the names change.
def standInNames = new TreeSet(['*.example', 'example.com', 'heyday.io'])
[srcMain, new File(baseDir, 'src/main/res'), stubsDir].findAll { it.isDirectory() }.each { dir ->
  dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name ==~ /.*\.(java|kt|xml)/) (f.getText('UTF-8') =~ /[\w-]+\.([\w-]+\.example)\b/).each { all, name -> standInNames << "*.$name".toString() }
  }
}
def standInKeys = new File(buildDir, 'standin.p12')
def standInSan = 'SAN=' + standInNames.collect { "dns:$it" }.join(',')
def standInSanFile = new File(buildDir, 'standin.san')
if (!standInKeys.exists() || !standInSanFile.exists() || standInSanFile.text != standInSan) {
  standInKeys.delete()
  def keytool = [new File(System.getProperty('java.home'), 'bin/keytool').path, '-genkeypair', '-alias', 'standin',
    '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650', '-dname', 'CN=standin.example', '-ext', standInSan,
    '-ext', 'BC:c=ca:true', '-keystore', standInKeys.path, '-storetype', 'PKCS12', '-storepass', 'changeit', '-keypass', 'changeit'].execute()
  keytool.waitForProcessOutput(System.out, System.err)
  if (keytool.exitValue() != 0) throw new IllegalStateException('keytool could not make ' + standInKeys)
  standInSanFile.text = standInSan
  log.info("stand-in: ${standInKeys.name} for ${standInNames.size()} names")
}
