#!/usr/bin/env python3
"""Compiles every source file of the app (src/main/java, stubs) and lists the errors per file.

  python3 scripts/compile_report.py            errors per file, after `mvn generate-sources`
  python3 scripts/compile_report.py --update   also rewrites the pom's exclusion list: the files
                                               that fail, and those that only fail without them
Run `mvn -q generate-sources` first (the R classes and the AARs' classes come from it).
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile
from collections import defaultdict

PROJECT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(PROJECT, 'target')
ROOTS = [os.path.join(PROJECT, 'src', 'main', 'java'), os.path.join(PROJECT, 'stubs', 'sdk'),
         os.path.join(PROJECT, 'stubs', 'backend')]
POM = os.path.join(PROJECT, 'pom.xml')


def class_path():
    out = os.path.join(TARGET, 'classpath.txt')
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(POM):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                       cwd=PROJECT, check=True)
    with open(out, encoding='utf-8') as fh:
        return os.path.join(TARGET, 'classes') + os.pathsep + fh.read().strip()


def sources():
    files = []
    for root in ROOTS + [os.path.join(TARGET, 'generated-sources', 'r')]:
        for d, _, names in os.walk(root):
            files += [os.path.join(d, n) for n in names if n.endswith('.java')]
    return sorted(files)


def compile_all(files, cp):
    work = tempfile.mkdtemp(prefix='report-', dir=TARGET)
    args = os.path.join(work, 'args.txt')
    with open(args, 'w', encoding='utf-8') as fh:
        fh.write('\n'.join('"%s"' % f for f in files))
    out = subprocess.run(['javac', '-d', work, '-cp', cp,
                          '-sourcepath', os.path.join(TARGET, 'no-sourcepath'), '-proc:none',
                          '--release', '17', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000',
                          '-XDshould-stop.ifError=FLOW', '@' + args],
                         capture_output=True, text=True)
    shutil.rmtree(work, ignore_errors=True)
    errors = defaultdict(list)
    for line in out.stderr.splitlines():
        m = re.match(r'(/.*?\.java):(\d+): error: (.*)', line)
        if m:
            errors[m.group(1)].append('%s: %s' % (m.group(2), m.group(3)))
    return errors


def relative(path):
    for root in ROOTS:
        if path.startswith(root + os.sep):
            return os.path.relpath(path, root)
    return os.path.relpath(path, PROJECT)


def update_pom(excluded):
    with open(POM, encoding='utf-8') as fh:
        pom = fh.read()
    lines = ''.join('            <exclude>%s</exclude>\n' % e for e in sorted(excluded))
    pom = re.sub(r'(<!-- BEGIN EXCLUDES -->\n).*?(\s*<!-- END EXCLUDES -->)',
                 lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
    with open(POM, 'w', encoding='utf-8') as fh:
        fh.write(pom)


def main():
    cp = class_path()
    files = sources()
    errors = compile_all(files, cp)
    for f in sorted(errors, key=lambda f: (-len(errors[f]), f)):
        print('%s (%d)' % (relative(f), len(errors[f])))
        for e in errors[f][:50]:
            print('    ' + e)
    print('%d files, %d with errors, %d errors' % (len(files), len(errors),
                                                   sum(map(len, errors.values()))))
    if '--update' in sys.argv:
        excluded = set(errors)
        while True:
            more = compile_all([f for f in files if f not in excluded], cp)
            if not more:
                break
            excluded |= set(more)
        update_pom({relative(f) for f in excluded})
        print('excluded from the build: %d of %d files' % (len(excluded), len(files)))


if __name__ == '__main__':
    main()
