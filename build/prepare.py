#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their classes.jar
   and libs/*.jar go into target/classes (test AARs: target/test-classes), their res/ into
   target/aars/res/<name> with the rewrites that aapt v1 needs.
2. Runs Debian's aapt on src/main/res plus the libraries' resources: target/generated-sources/aapt/R.java
   (nested classes not final) and one R per library package that extends it; target/resources.ap_.
3. Lays out target/app-sources: links to every file of src/main/java and stubs/ (stubs/server is a test
   source).
4. Writes com/android/tools/test_config.properties (target/test-classes) for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.ai.enhance'


def unpack_aars(kind, classes_dir):
    src = os.path.join(T, 'aars', kind)
    libs = []
    if not os.path.isdir(src):
        return libs
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(os.listdir(src)):
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(T, 'aars', 'unpacked', name)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.startswith('META-INF/services/') and not n.endswith('.kotlin_module'):
                                continue
                            z.extract(n, classes_dir)
            open(stamp, 'w').close()
        libs.append(out)
    return libs


def inline_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_res(lib):
    """Copies lib/res to target/aars/res/<name>, rewritten for aapt v1 (meaning kept)."""
    res = os.path.join(lib, 'res')
    if not os.path.isdir(res):
        return None
    name = os.path.basename(lib)
    out = os.path.join(T, 'aars', 'res', name)
    if os.path.exists(out + '.done'):
        return out
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                txt = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([\w.]+)">([^<]*)</macro>', txt):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29:
            continue
        for root, _, files in os.walk(os.path.join(res, d)):
            rel = os.path.relpath(root, res)
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            for f in files:
                src, dst = os.path.join(root, f), os.path.join(out, rel, f)
                if not f.endswith('.xml'):
                    shutil.copy(src, dst)
                    continue
                txt = open(src, encoding='utf-8').read()
                txt = re.sub(r'<macro name="[\w.]+">[^<]*</macro>\s*', '', txt)
                txt = inline_macros(txt, macros)
                if d.startswith('values'):
                    txt = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', txt)
                    txt = re.sub(r'<attr format="[^"]*" name="(android:[\w]+)"\s*/>', r'<attr name="\1"/>', txt)
                    txt = re.sub(r'<attr name="(android:[\w]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', txt)
                    txt = re.sub(r'<dimen name="([\w.]+)">(-?[\d.]+%)</dimen>',
                                 r'<item type="dimen" format="fraction" name="\1">\2</item>', txt)
                    txt = txt.replace('<attr name="android:lStar"/>', '')
                else:
                    txt = re.sub(r'"@id/', '"@+id/', txt)
                open(dst, 'w', encoding='utf-8').write(txt)
    open(out + '.done', 'w').close()
    return out


def lib_package(lib):
    txt = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([\w.]+)"', txt).group(1)


def run_aapt(libs):
    gen = os.path.join(T, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-S', os.path.join(BASE, 'src/main/res')]
    packages = set()
    for lib in libs:
        res = rewrite_res(lib)
        if res:
            cmd += ['-S', res]
        rtxt = os.path.join(lib, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.add(lib_package(lib))
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    rjava = os.path.join(gen, *PACKAGE.split('.'), 'R.java')
    txt = open(rjava, encoding='utf-8').read()
    txt = txt.replace('public static final class', 'public static class')
    # Framework res is API 29: put android:lStar (API 31) back into ColorStateListItem, at its sorted place.
    m = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{\s*([^}]*)\}', txt)
    if m and '0x01010647' not in m.group(1):
        ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
        ids.insert(2, '0x01010647')
        txt = txt.replace(m.group(0), 'public static final int[] ColorStateListItem={\n            ' + ', '.join(ids) + '\n        }')
        txt = re.sub(r'ColorStateListItem_alpha\s*=\s*2;', 'ColorStateListItem_alpha=3;', txt)
        txt = re.sub(r'ColorStateListItem_lStar\s*=\s*3;', 'ColorStateListItem_lStar=4;', txt)
        txt = txt.replace('public static final int ColorStateListItem_alpha=3;',
                          'public static final int ColorStateListItem_alpha=3;\n        public static final int ColorStateListItem_android_lStar=2;')
    open(rjava, 'w', encoding='utf-8').write(txt)
    kinds = re.findall(r'public static class (\w+) \{', txt)
    for pkg in sorted(packages - {PACKAGE}):
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {k} extends {PACKAGE}.R.{k} {{}}\n' for k in kinds)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def link_sources():
    out = os.path.join(T, 'app-sources')
    shutil.rmtree(out, ignore_errors=True)
    for root_name in ('src/main/java', 'stubs'):
        root = os.path.join(BASE, root_name)
        for d, _, files in os.walk(root):
            if root_name == 'stubs' and os.path.relpath(d, root).split(os.sep)[0] == 'server':
                continue
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                path = os.path.join(d, f)
                dst = os.path.join(out, root_name.replace('/', '_'), os.path.relpath(path, root))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(path, dst)


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(BASE, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_custom_package={PACKAGE}\n")


if __name__ == '__main__':
    libs = unpack_aars('main', os.path.join(T, 'classes'))
    unpack_aars('test', os.path.join(T, 'test-classes'))
    run_aapt(libs)
    link_sources()
    test_config()
