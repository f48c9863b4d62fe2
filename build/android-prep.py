#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run at generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar-files: its classes.jar goes into
   target/classes (the one directory on the class path of kotlinc, javac and surefire alike), its res/ is
   copied and adapted for Debian's aapt (v1). An AAR built on the old support library (JETIFY) is first
   translated to AndroidX by jetifier (build/Jetify.java, with the jars pom.xml copies to target/jetifier).
2. Runs aapt on the app's manifest and res/ with the libraries' res: R.java for the app package, every
   library package and the extra packages the code imports, and target/resources.ap_ for Robolectric.
3. Copies the compiled sources (src/main/java and stubs/*/, less the README's left-out list and the
   hand-written androidx R classes) to target/src, the only source root javac and kotlinc see.

Usage: android-prep.py TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK EXTRA_PACKAGES(colon-separated)
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

target, app_package, framework, extra = sys.argv[1:5]
base = os.path.dirname(target)
aar_files = os.path.join(target, "aar-files")
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
app_res = os.path.join(base, "src", "main", "res")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
readme = os.path.join(base, "README.md")
# AARs built on the old support library (android.support.*), which the app's AndroidX classes can't run
JETIFY = ["com.yalantis.ucrop.aar"]


def tree_stamp(*paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode() + str(os.path.getmtime(p)).encode())
        for root, dirs, files in os.walk(p):
            dirs.sort()
            for f in sorted(files):
                full = os.path.join(root, f)
                h.update(full.encode() + str(os.path.getmtime(full)).encode())
    return h.hexdigest()


def fix_res(res):
    """aapt v1 reads resources written for aapt2 only after these changes."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            with open(p, encoding="utf-8") as fh:
                s = fh.read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', t)
            t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            # aapt v1 refuses several non-positional %s in one string unless formatted="false"
            t = re.sub(r'<string (name="[^"]+")>([^<]*%s[^<]*%s[^<]*)</string>',
                       r'<string \1 formatted="false">\2</string>', t)
            if os.path.basename(root).startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(t)


def jetify(aar):
    out = os.path.join(target, "aar-jetified", os.path.basename(aar))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    subprocess.run(["java", "-cp", os.path.join(target, "jetifier", "*"), os.path.join(base, "build", "Jetify.java"),
                    aar, out], check=True)
    return out


def prepare_resources():
    stamp_file = os.path.join(target, "android-prep.stamp")
    stamp = tree_stamp(aar_files, app_res, manifest, os.path.join(base, "src", "main", "assets"))
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        return
    res_dirs, asset_dirs, packages = [], [], []
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(aar_files)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(aar_dir, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        aar = os.path.join(aar_files, name)
        with zipfile.ZipFile(jetify(aar) if name in JETIFY else aar) as z:
            z.extractall(out)
        libs = os.path.join(out, "libs")
        jars = [os.path.join(out, "classes.jar")] + sorted(
            os.path.join(libs, j) for j in (os.listdir(libs) if os.path.isdir(libs) else []) if j.endswith(".jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith(".class") and not member.startswith("META-INF/versions/"):
                            z.extract(member, classes)
                        elif member.startswith("META-INF/") and member.endswith(".kotlin_module"):
                            z.extract(member, classes)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
        assets = os.path.join(out, "assets")
        if os.path.isdir(assets) and os.listdir(assets):
            asset_dirs.append(assets)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
                packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
    packages += [p for p in extra.split(":") if p]
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    app_assets = os.path.join(base, "src", "main", "assets")
    for a in ([app_assets] if os.path.isdir(app_assets) else []) + asset_dirs:
        cmd += ["-A", a]
    cmd += ["-I", framework, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))),
            "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    with open(stamp_file, "w") as fh:
        fh.write(stamp)


def left_out_patterns():
    """The README's left-out list: lines "- `pattern`" between <!-- left-out --> and <!-- /left-out -->."""
    with open(readme, encoding="utf-8") as fh:
        text = fh.read()
    block = text.split("<!-- left-out -->", 1)[1].split("<!-- /left-out -->", 1)[0]
    return re.findall(r"^- `([^`]+)`", block, re.M)


def glob_regex(pattern):
    """`**` any path, `*` any name part, `?` one character."""
    out = ""
    for part in re.split(r"(\*\*/?|\*|\?)", pattern):
        out += {"**/": "(?:.*/)?", "**": ".*", "*": "[^/]*", "?": "[^/]"}.get(part, re.escape(part))
    return re.compile(out)


def copy_sources():
    patterns = left_out_patterns()
    # another build's ids: aapt makes these classes with this build's ids
    patterns += ["androidx/**/R.java"]
    regexes = [glob_regex(p) for p in patterns]
    roots = [os.path.join(base, "src", "main", "java")]
    stubs = os.path.join(base, "stubs")
    if os.path.isdir(stubs):
        roots += [os.path.join(stubs, d) for d in sorted(os.listdir(stubs))
                  if os.path.isdir(os.path.join(stubs, d)) and d != "api-server"]
    out = os.path.join(target, "src")
    wanted = {}
    for root in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), root).replace(os.sep, "/")
                if root.endswith(os.path.join("src", "main", "java")) and any(r.fullmatch(rel) for r in regexes):
                    continue
                wanted[rel] = os.path.join(dirpath, f)
    for dirpath, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), out).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


prepare_resources()
copy_sources()
