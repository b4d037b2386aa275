#!/usr/bin/env python3
"""Android build step run by Maven before compile: unpacks each AAR that copy-dependencies put in
target/aars, unzips its classes.jar into target/classes, and, once the app has resources, runs
Debian's aapt (v1) over the app's and the libraries' resources to make R and the resource package
that Robolectric reads."""
import os, re, subprocess, sys, zipfile

target = sys.argv[1]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)

for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        if "classes.jar" not in aar.namelist():
            continue
        with aar.open("classes.jar") as jar_file, zipfile.ZipFile(jar_file) as jar:
            for entry in jar.namelist():
                if not entry.endswith("/") and not entry.startswith("META-INF/"):
                    path = os.path.join(classes, entry)
                    if not os.path.exists(path):
                        jar.extract(entry, classes)
