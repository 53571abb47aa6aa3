#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): does what the Android Gradle plugin would do for this app.

Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,all}, puts their classes on the
class paths (main AARs into target/classes, test-only AARs into target/aar/test-classes), runs Debian's
aapt v1 once over the app's resources and every AAR's resources, writes R.java for the app and for each
library, and hands the resource apk, manifest and assets to Robolectric through test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR = os.path.join(TARGET, "aar")
UNPACKED = os.path.join(AAR, "unpacked")
GEN = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")


def aars(folder):
    path = os.path.join(AAR, folder)
    return sorted(f for f in os.listdir(path) if f.endswith(".aar")) if os.path.isdir(path) else []


def unpack(name):
    dest = os.path.join(UNPACKED, name[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(os.path.join(AAR, "all", name)) as z:
            z.extractall(dest)
        fix_res(os.path.join(dest, "res"))
    return dest


def extract_classes(aar_dir, out):
    jars = [os.path.join(aar_dir, "classes.jar")]
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                        continue
                    z.extract(member, out)


def fix_res(res):
    """Rewrites the aapt2-era syntax that aapt v1 rejects."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        folder = os.path.join(res, d)
        for f in os.listdir(folder):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(folder, f)
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            new = text
            if d.startswith("values"):
                new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
                new = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", new)
                new = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(new)


def stage_app_res():
    src = os.path.join(ROOT, "src", "main", "res")
    dest = os.path.join(AAR, "app-res")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    nav = os.path.join(dest, "navigation")
    navigation = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(dest, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            navigation.append(f[:-4])
            shutil.move(os.path.join(nav, f), os.path.join(dest, "xml", f))
        os.rmdir(nav)
    for d, _, files in os.walk(dest):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                with open(p, encoding="utf-8") as fh:
                    text = fh.read()
                if "@navigation/" in text:
                    with open(p, "w", encoding="utf-8") as fh:
                        fh.write(text.replace("@navigation/", "@xml/"))
    return dest, navigation


def read_symbols(path):
    values = {}
    with open(path) as fh:
        for line in fh:
            parts = line.split(" ", 3)
            if len(parts) == 4:
                values[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return values


def write_library_r(package, rtxt, app):
    types = {}
    with open(rtxt) as fh:
        for line in fh:
            parts = line.split(" ", 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in app:
                continue
            kind, value = app[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append((kind, parts[2], value))
    out = os.path.join(GEN, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as fh:
        fh.write("package %s;\n\npublic final class R {\n" % package)
        for t, entries in sorted(types.items()):
            fh.write("  public static final class %s {\n" % t)
            for kind, name, value in entries:
                if kind == "int[]":
                    fh.write("    public static int[] %s = %s;\n" % (name, value))
                else:
                    fh.write("    public static int %s = %s;\n" % (name, value))
            fh.write("  }\n")
        fh.write("}\n")


def package_of(manifest):
    with open(manifest, encoding="utf-8") as fh:
        m = re.search(r"package=\"([^\"]+)\"", fh.read())
    return m.group(1) if m else None


def main():
    main_aars = set(aars("main"))
    all_aars = aars("all")
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(AAR, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    res_dirs, assets, libraries = [], [], []
    for name in all_aars:
        d = unpack(name)
        extract_classes(d, classes if name in main_aars else test_classes)
        if name not in main_aars:
            continue
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            res_dirs.append(os.path.join(d, "res"))
        if os.path.isdir(os.path.join(d, "assets")):
            assets.append(os.path.join(d, "assets"))
        if os.path.isfile(os.path.join(d, "R.txt")):
            libraries.append((package_of(os.path.join(d, "AndroidManifest.xml")), os.path.join(d, "R.txt")))

    merged_assets = os.path.join(AAR, "assets")
    shutil.rmtree(merged_assets, ignore_errors=True)
    os.makedirs(merged_assets)
    app_assets = os.path.join(ROOT, "src", "main", "assets")
    for a in ([app_assets] if os.path.isdir(app_assets) else []) + assets:
        shutil.copytree(a, merged_assets, dirs_exist_ok=True)

    app_res, navigation = stage_app_res()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(AAR, "symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-A", merged_assets, "-I", FRAMEWORK, "-J", GEN,
            "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", symbols]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)

    app = read_symbols(os.path.join(symbols, "R.txt"))
    app_r = os.path.join(GEN, "com", "dratara", "R.java")
    with open(app_r) as fh:
        text = fh.read()
    if navigation:
        nav = "    public static final class navigation {\n" + "".join(
            "        public static final int %s=%s;\n" % (n, app[("xml", n)][1]) for n in navigation) + "    }\n"
        text = text.replace("public final class R {\n", "public final class R {\n" + nav, 1)
        with open(app_r, "w") as fh:
            fh.write(text)
    done = {"com.dratara"}
    for package, rtxt in libraries:
        if package and package not in done:
            done.add(package)
            write_library_r(package, rtxt, app)

    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        fh.write("android_merged_manifest=%s\n" % MANIFEST)
        fh.write("android_merged_assets=%s\n" % merged_assets)


if __name__ == "__main__":
    main()
