#!/usr/bin/env python3
"""Links the app's resources with every unpacked AAR's res/ through Debian's aapt.

Called by the pom (generate-sources) as: aapt.py <basedir> <buildDir>.
- unpacks each AAR that the pom copied to <buildDir>/aar-files into <buildDir>/aar;
- puts each AAR's classes.jar into the class path (unpacked into <buildDir>/classes);
- copies each library's res/ with the five fixes Debian's aapt needs;
- writes R.java for the app and every library package, and the resource package <buildDir>/app.ap_;
- adds ColorStateListItem_android_lStar beside ColorStateListItem_lStar (core reads it);
- writes Robolectric's com/android/tools/test_config.properties into <buildDir>/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

base, out = sys.argv[1], sys.argv[2]
aars = os.path.join(out, "aar")
fixed = os.path.join(out, "res-libs")
rdir = os.path.join(out, "generated-sources", "r")
classes = os.path.join(out, "classes")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)

    def styleable(m):
        seen, body = set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name == "android:lStar" or name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            body.append(a)
        return m.group(1) + "\n".join(body) + m.group(3)

    return re.sub(r"(<declare-styleable\b[^>]*?(?<!/)>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        for f in files:
            target = os.path.join(dst, os.path.relpath(root, src), f)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            path = os.path.join(root, f)
            if not f.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            elif folder.startswith("color"):
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            open(target, "w", encoding="utf-8").write(text)


shutil.rmtree(fixed, ignore_errors=True)
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
os.makedirs(classes, exist_ok=True)
libs, packages = [], []
for aar in sorted(os.listdir(os.path.join(out, "aar-files"))):
    name = aar[:-4]
    lib = os.path.join(aars, name)
    if not os.path.isdir(lib):
        with zipfile.ZipFile(os.path.join(out, "aar-files", aar)) as z:
            z.extractall(lib)
    jar = os.path.join(lib, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if n.endswith(".class") and not n.startswith("META-INF")])
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    packages.append(package)
    if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
        copy_res(os.path.join(lib, "res"), os.path.join(fixed, name))
        libs += ["-S", os.path.join(fixed, name)]

apk = os.path.join(out, "app.ap_")
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "-M", manifest, "-S", os.path.join(base, "src", "main", "res")] + libs +
               ["-I", framework, "-J", rdir, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))],
               check=True)

for root, _, files in os.walk(rdir):
    for f in files:
        path = os.path.join(root, f)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static int ColorStateListItem_lStar = (\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static int ColorStateListItem_android_lStar = " + m.group(1) + ";")
            open(path, "w", encoding="utf-8").write(text)

config = os.path.join(out, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.elberio.elnelor\n" % (apk, manifest))
