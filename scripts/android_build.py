#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources).

Maven copies the AARs to target/aar/{main,test}; this script
 1. unzips each AAR and puts its classes (classes.jar, libs/*.jar) into target/classes
    (test AARs into target/test-classes), so they are on every Maven class path;
 2. copies each AAR's res in a form that Debian's aapt 1 reads;
 3. runs aapt twice: the resources apk with the app's R (constant ids), then the R classes of the
    library packages whose classes use one;
 4. writes com/android/tools/test_config.properties for Robolectric.
Usage: android_build.py <project dir> [framework-res.apk]
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

PROJECT = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2] if len(sys.argv) > 2 else '/usr/share/android-framework-res/framework-res.apk'
TARGET = os.path.join(PROJECT, 'target')
WORK = os.path.join(TARGET, 'android')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
MANIFEST = os.path.join(PROJECT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(PROJECT, 'src', 'main', 'res')
ASSETS = os.path.join(PROJECT, 'src', 'main', 'assets')
APK = os.path.join(TARGET, 'resources.ap_')
# The tree holds these R classes itself.
OWN_R = {'androidx.lifecycle.runtime', 'androidx.lifecycle.viewmodel.savedstate'}


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class') and not name.endswith('module-info.class') \
                    and not name.startswith('META-INF/'):
                z.extract(name, dest)


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    percent = r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+%)\s*</dimen>'
    for name in re.findall(percent, text):
        text = re.sub(r'@dimen/%s\b' % re.escape(name[0]), '@fraction/' + name[0], text)
    text = re.sub(percent, r'<item type="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    return text


def copy_res(src, dest):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 31:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if folder.startswith('values') and f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fix_values(fh.read())
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)


def library_package(aar_dir):
    with open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


def uses_own_r(jar, package):
    needle = (package.replace('.', '/') + '/R').encode()
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class') and needle in z.read(name):
                return True
    return False


def unpack(kind, classes_dir):
    """Unpacks the AARs of one scope; returns [(dir, package, has_res, needs_r)]."""
    src = os.path.join(TARGET, 'aar', kind)
    out = []
    if not os.path.isdir(src):
        return out
    for aar in sorted(os.listdir(src)):
        if not aar.endswith('.aar'):
            continue
        d = os.path.join(WORK, kind, aar[:-4])
        fresh = not os.path.isdir(d)
        if fresh:
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                z.extractall(d)
        jars = [os.path.join(d, 'classes.jar')] if os.path.exists(os.path.join(d, 'classes.jar')) else []
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        stamp = os.path.join(classes_dir, '.aar', aar)
        if fresh or not os.path.exists(stamp):
            for jar in jars:
                unzip_classes(jar, classes_dir)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        package = library_package(d)
        res = os.path.join(d, 'res')
        needs_r = any(uses_own_r(j, package) for j in jars)
        out.append((d, package, os.path.isdir(res) and bool(os.listdir(res)), needs_r))
    return out


def main():
    os.makedirs(WORK, exist_ok=True)
    main_aars = unpack('main', os.path.join(TARGET, 'classes'))
    main_names = {os.path.basename(d) for d, _, _, _ in main_aars}
    test_aars = [a for a in unpack('test', os.path.join(TARGET, 'test-classes'))
                 if os.path.basename(a[0]) not in main_names]

    # Resources of the libraries, in a form that aapt 1 reads, and every id their R.txt names.
    # Per-run folders: several runs may go on at once.
    run = str(os.getpid())
    res_root = os.path.join(WORK, 'res-' + run)
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, ids = [], set()
    for d, package, has_res, _ in main_aars + test_aars:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt):
            with open(rtxt, encoding='utf-8') as fh:
                ids.update(m.group(1) for m in re.finditer(r'^int id (\w+) ', fh.read(), re.M))
        if has_res:
            dest = os.path.join(res_root, os.path.basename(d))
            copy_res(os.path.join(d, 'res'), dest)
            res_dirs.append(dest)
    ids_dir = os.path.join(WORK, 'ids-' + run)
    os.makedirs(os.path.join(ids_dir, 'values'), exist_ok=True)
    with open(os.path.join(ids_dir, 'values', 'aar_ids.xml'), 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        fh.write('</resources>\n')

    base = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
            '-S', APP_RES]
    for r in res_dirs + [ids_dir]:
        base += ['-S', r]
    base += ['-I', FRAMEWORK]
    if os.path.isdir(ASSETS):
        base += ['-A', ASSETS]

    # R is made in a new folder and swapped in whole, so a compile running meanwhile sees one set.
    new_r = R_DIR + '.new' + run
    shutil.rmtree(new_r, ignore_errors=True)
    os.makedirs(new_r)
    subprocess.run(base + ['-m', '-J', new_r, '-F', APK + run], check=True)

    packages = sorted({p for _, p, _, needs in main_aars + test_aars if needs} - OWN_R
                      - {'com.ixtavel.user'})
    tmp = os.path.join(WORK, 'library-r-' + run)
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    subprocess.run(base + ['-m', '-J', tmp, '--non-constant-id',
                           '--extra-packages', ':'.join(packages)], check=True)
    for p in packages:
        rel = os.path.join(*p.split('.'), 'R.java')
        os.makedirs(os.path.dirname(os.path.join(new_r, rel)), exist_ok=True)
        shutil.copyfile(os.path.join(tmp, rel), os.path.join(new_r, rel))
    old_r = R_DIR + '.old' + run
    try:
        os.rename(R_DIR, old_r)
    except OSError:
        pass
    os.rename(new_r, R_DIR)
    shutil.rmtree(old_r, ignore_errors=True)
    os.replace(APK + run, APK)
    for d in (res_root, ids_dir, tmp):
        shutil.rmtree(d, ignore_errors=True)

    props = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                 % (APK, MANIFEST, 'com.ixtavel.user'))


if __name__ == '__main__':
    main()
