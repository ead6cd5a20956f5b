#!/usr/bin/env python3
"""Android part of the Maven build, run at generate-sources (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars/<scope>/: its classes.jar and
   libs/*.jar go into target/classes (test scope: target/test-classes), its res/ is patched so that
   Debian's aapt1 can read it.
2. Links src/main/res with the libraries' res against framework-res.apk. public.xml pins every
   resource that src/main/res defines to its id in the checked-in R.java, and the build fails if aapt
   gives any other id. aapt's copy of the app's R is dropped (the checked-in one is used); the
   libraries' R classes are kept, cut to the symbols of each library's R.txt.
3. Writes the test config that tells Robolectric where the manifest and the linked resources are.
"""
import os, re, shutil, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
APP_R = os.path.join(BASE, "src/main/java/com/valvalia/app/R.java")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(TARGET, "generated-sources/r")
APK = os.path.join(TARGET, "resources.ap_")


def unpack(aar, dest, classes_dir):
    stamp = os.path.join(dest, ".done")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith("/") or entry in ("META-INF/MANIFEST.MF", "module-info.class") \
                        or entry.endswith("/module-info.class"):
                    continue
                z.extract(entry, classes_dir)
    res = os.path.join(dest, "res")
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            if os.path.basename(root).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            elif os.path.basename(root).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
    open(stamp, "w").close()


def read_r(path):
    """(type, name) -> int value of every int field of an R.java."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    out, kind = {}, None
    for m in re.finditer(r"class (\w+)\s*\{|public static (?:final )?int (\w+)\s*=\s*(\w+);", text):
        if m.group(1):
            kind = m.group(1)
        else:
            out[(kind, m.group(2))] = int(m.group(3), 0)
    return out


def defined_resources(res):
    """(type, R field name) -> resource name, for what res/ defines."""
    out = {}
    for folder in os.listdir(res):
        kind = folder.split("-")[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if kind == "values":
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'<(color|string|style|dimen|array|string-array|integer)\s+name="([^"]+)"', text):
                    t = {"string-array": "array"}.get(m.group(1), m.group(1))
                    out[(t, m.group(2).replace(".", "_"))] = m.group(2)
                for m in re.finditer(r'<item\s+type="id"\s+name="([^"]+)"', text):
                    out[("id", m.group(1))] = m.group(1)
            else:
                name = f.split(".")[0]
                out[(kind, name)] = name
                if kind == "layout":
                    for i in re.findall(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()):
                        out.setdefault(("layout-id", i), i)
    return out


def trim_r(path, symbols):
    """Rewrites a library R.java with only the fields named in that library's R.txt."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    package = re.search(r"package ([\w.]+);", text).group(1)
    classes = {}
    kind = None
    for m in re.finditer(r"class (\w+)\s*\{|public static (?:final )?(int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", text):
        if m.group(1):
            kind = m.group(1)
        elif (kind, m.group(3)) in symbols:
            value = re.sub(r"\s+", " ", m.group(4).strip())
            final = "final " if m.group(2) == "int[]" else ""
            classes.setdefault(kind, []).append(f"    public static {final}{m.group(2)} {m.group(3)} = {value};")
    lines = [f"package {package};", "public final class R {"]
    for kind, fields in classes.items():
        lines.append(f"  public static final class {kind} {{")
        lines += fields
        lines.append("  }")
    lines.append("}")
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    libs = []  # (package, res dir or None, R.txt path) of each library that has an R of its own
    for scope in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        classes_dir = os.path.join(TARGET, "test-classes" if scope == "test" else "classes")
        for aar in sorted(os.listdir(os.path.join(TARGET, "aars", scope))):
            dest = os.path.join(TARGET, "aar-unpacked", scope, aar[:-4])
            unpack(os.path.join(TARGET, "aars", scope, aar), dest, classes_dir)
            if scope == "test":
                continue
            package = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
            res = os.path.join(dest, "res")
            rtxt = os.path.join(dest, "R.txt")
            checked_in = os.path.join(BASE, "src/main/java", package.replace(".", "/"), "R.java")
            if os.path.exists(rtxt) and os.path.getsize(rtxt) and not os.path.exists(checked_in):
                libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None, rtxt))

    # The app's res, with public.xml pinning R.java's ids.
    app_res = os.path.join(TARGET, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, "src/main/res"), app_res)
    fixed = read_r(APP_R)
    defined = defined_resources(app_res)
    publics, ids = [], []
    for (kind, name), value in sorted(fixed.items(), key=lambda kv: kv[1]):
        if kind == "id":
            if ("id", name) not in defined:
                if ("layout-id", name) not in defined:
                    continue
                ids.append(f'  <item type="id" name="{name}"/>')
            publics.append(f'  <public type="id" name="{name}" id="0x{value:08x}"/>')
        elif (kind, name) in defined:
            publics.append(f'  <public type="{kind}" name="{defined[(kind, name)]}" id="0x{value:08x}"/>')
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    with open(os.path.join(app_res, "values", "zz_public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(ids + publics) + "\n</resources>\n")

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", MANIFEST,
           "-S", app_res]
    for _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "-F", APK,
            "--extra-packages", ":".join(sorted({p for p, _, _ in libs}))]
    code = os.spawnvp(os.P_WAIT, cmd[0], cmd)
    if code != 0:
        sys.exit("aapt failed")

    linked = os.path.join(GEN, "com/valvalia/app/R.java")
    wrong = [f"{k}/{n}: aapt 0x{v:08x}, R.java 0x{fixed[(k, n)]:08x}"
             for (k, n), v in read_r(linked).items() if (k, n) in fixed and fixed[(k, n)] != v]
    if wrong:
        sys.exit("resource ids differ from R.java:\n  " + "\n  ".join(wrong))
    os.remove(linked)
    for package, res, rtxt in libs:
        path = os.path.join(GEN, package.replace(".", "/"), "R.java")
        if os.path.exists(path):
            symbols = set()
            for line in open(rtxt):
                parts = line.split()
                if len(parts) >= 3:
                    symbols.add((parts[1], parts[2]))
            trim_r(path, symbols)

    config = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                "android_custom_package=com.valvalia.app\n")


main()
