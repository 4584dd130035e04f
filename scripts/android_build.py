#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml): unpacks the AARs that
maven-dependency-plugin copied, puts their classes on the class path, and runs Debian's
aapt over the app's resources and the AARs' to write R.java and target/resources.ap_.

usage: android_build.py <project dir> <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

PACKAGE = 'garvidor.companyapp.training'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar, dest):
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)


def add_classes(dest, out):
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.startswith('META-INF/') or n.startswith('META-INF/services/'):
                        z.extract(n, out)


def fix_res(res):
    """Rewrites what aapt v1 rejects in library resources."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            with open(p, encoding='utf-8') as fh:
                text = fh.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = new.replace('"@id/', '"@+id/')
            if new != text:
                with open(p, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def manifest_package(dest):
    with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def main(project, target):
    unpacked = os.path.join(target, 'aars', 'unpacked')
    main_aars = set(os.listdir(os.path.join(target, 'aars', 'main')))
    all_dir = os.path.join(target, 'aars', 'all')
    all_aars = set(os.listdir(all_dir)) if os.path.isdir(all_dir) else set()
    res_dirs, packages = [], set()
    for name in sorted(main_aars | all_aars):
        src = os.path.join(target, 'aars', 'main' if name in main_aars else 'all', name)
        dest = os.path.join(unpacked, name[:-4])
        fresh = not os.path.isdir(dest)
        unpack(src, dest)
        if name in main_aars:
            if fresh or not os.path.isdir(os.path.join(target, 'classes')):
                add_classes(dest, os.path.join(target, 'classes'))
            if fresh:
                fix_res(os.path.join(dest, 'res'))
            if os.path.isdir(os.path.join(dest, 'res')):
                res_dirs.append(os.path.join(dest, 'res'))
            packages.add(manifest_package(dest))
        elif fresh or not os.path.isdir(os.path.join(target, 'test-classes')):
            add_classes(dest, os.path.join(target, 'test-classes'))

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
           '-S', os.path.join(project, 'src', 'main', 'res')]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)

    # Library code reads its own R: each library R.<type> extends the app's R.<type>, so the
    # app's R inner classes are made non-final.
    r_java = os.path.join(gen, *PACKAGE.split('.'), 'R.java')
    with open(r_java, encoding='utf-8') as fh:
        text = fh.read().replace('public static final class', 'public static class')
    with open(r_java, 'w', encoding='utf-8') as fh:
        fh.write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for pkg in sorted(packages - {PACKAGE}):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
            fh.write('package %s;\n\npublic final class R {\n' % pkg)
            for t in types:
                fh.write('    public static final class %s extends %s.R.%s {}\n' % (t, PACKAGE, t))
            fh.write('}\n')


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
