#!/usr/bin/env python3
"""Android build step run by Maven before compile: unpacks each AAR that copy-dependencies put in
target/aars, unzips its classes.jar into target/classes, copies its res/ (rewritten for aapt v1)
into target/aar-res, then runs Debian's aapt (v1) once over the app's and the libraries' resources
(and src/main/assets, if any) to make R (target/generated-sources/r) and the resource package that Robolectric reads
(target/resources.ap_)."""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
basedir = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
shutil.rmtree(aar_res, ignore_errors=True)

# The libraries that depend on others come first: with several -S, the first one found wins.
FIRST = ["material.aar", "appcompat.aar"]


def rewrite(path, text):
    """The three rewrites aapt v1 needs in an AAR's res (made for aapt2)."""
    folder = os.path.basename(os.path.dirname(path))
    if folder.startswith("values"):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    elif folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


lib_res, lib_packages = [], []
names = sorted((n for n in os.listdir(aars) if n.endswith(".aar")),
               key=lambda n: (n not in FIRST, FIRST.index(n) if n in FIRST else 0, n))
for name in names:
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        entries = aar.namelist()
        if "classes.jar" in entries:
            with aar.open("classes.jar") as jar_file, zipfile.ZipFile(jar_file) as jar:
                for entry in jar.namelist():
                    if not entry.endswith("/") and not entry.startswith("META-INF/"):
                        path = os.path.join(classes, entry)
                        if not os.path.exists(path):
                            jar.extract(entry, classes)
        res_files = [e for e in entries if e.startswith("res/") and not e.endswith("/")]
        r_txt = aar.read("R.txt").strip() if "R.txt" in entries else b""
        if not res_files and not r_txt:
            continue
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'\bpackage="([^"]+)"', manifest).group(1)
        lib_packages.append(package)
        if res_files:
            res_root = os.path.join(aar_res, name[:-len(".aar")])
            for entry in res_files:
                out = os.path.join(res_root, entry[len("res/"):])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = aar.read(entry)
                if entry.endswith(".xml"):
                    data = rewrite(out, data.decode("utf-8")).encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
            lib_res.append(res_root)

shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(basedir, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(basedir, "src", "main", "res")]
for res_root in lib_res:
    command += ["-S", res_root]
assets = os.path.join(basedir, "src", "main", "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
command += ["-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", r_dir,
            "--extra-packages", ":".join(dict.fromkeys(lib_packages)),
            "-F", os.path.join(target, "resources.ap_")]
sys.exit(subprocess.call(command))
