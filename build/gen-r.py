#!/usr/bin/env python3
"""Makes the app's R classes, ButterKnife's R2 classes and the binary resources that Robolectric
loads, with Debian's aapt (packages aapt and android-framework-res).

usage: python3 build/gen-r.py BUILD_DIR
The pom runs it in generate-sources, once the AARs lie in BUILD_DIR/aars.

- The AARs' res folders are merged under src/main/res as Gradle would merge them. Their values
  are written in aapt2's dialect and for newer framework levels than Debian's framework-res (API
  29): BUILD_DIR/aar-res gets a copy that aapt (v1) reads (<id> tags as items, macros inlined,
  framework attributes above API 29 and resource folders for levels above 29 left out).
- aapt writes R for the manifest package and, with --extra-packages, for every other package whose
  R the sources import. Each AAR's package gets an R with the fields that its R.txt lists.
- R2 (ButterKnife's library modules) repeats R's fields for each package whose R2 is imported.
- BUILD_DIR/test-classes/com/android/tools/test_config.properties points Robolectric at the
  manifest and at BUILD_DIR/resources.ap_ (resources and assets).
"""
import glob, os, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
build = os.path.abspath(sys.argv[1])
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
src_res, assets, manifest = 'src/main/res', 'src/main/assets', 'src/main/AndroidManifest.xml'
aar_res = os.path.join(build, 'aar-res')
out_dir = os.path.join(build, 'generated-sources', 'r')
tmp_dir = os.path.join(build, 'generated-sources', 'r.tmp')


def read(p):
    with open(p, encoding='utf-8') as f:
        return f.read()


def write_if_changed(p, text):
    """Leaves unchanged files alone, so that the compiler doesn't rebuild everything."""
    if os.path.exists(p) and read(p) == text:
        return
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f:
        f.write(text)


# --- the AARs: package, R.txt and an aapt-readable copy of res/ ---------------------------------
aars = []  # (name, package, R.txt text)
libs = {}
for a in sorted(glob.glob(os.path.join(build, 'aars', '*.aar'))):
    name = os.path.basename(a)[:-4]
    with zipfile.ZipFile(a) as z:
        names = z.namelist()
        pkg = re.search(r'package="([\w.]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
        res = {n[4:]: z.read(n) for n in names if n.startswith('res/') and not n.endswith('/')}
    aars.append((name, pkg, rtxt))
    if res:
        libs[name] = res


def above_29(folder):
    m = re.search(r'-v(\d+)', folder)
    return m and int(m.group(1)) > 29


stamp = os.path.join(aar_res, 'aars.txt')
if not os.path.exists(stamp) or read(stamp) != '\n'.join(n for n, _, _ in aars):
    subprocess.run(['rm', '-rf', aar_res], check=True)
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True)
    framework_attrs = set(re.findall(r'android:attr/(\w+)', dump.stdout))
    macros, attrs = {}, set()
    values = [v.decode() for res in libs.values() for n, v in res.items() if n.startswith('values')]
    for s in values:
        macros.update((m.group(1), m.group(2).strip())
                      for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S))
        attrs.update(re.findall(r'<attr\b[^>]*?\bname="(\w+)"', s))

    def known(attr):
        return attr[8:] in framework_attrs if attr.startswith('android:') else attr in attrs

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*?\bname="([\w:]+)"[^>]*/>', line)
            if a and (a.group(1) in seen or not known(a.group(1))):
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)

    def style(m):
        return re.sub(r'\s*<item name="([\w:]+)"[^>]*>[^<]*</item>',
                      lambda i: i.group(0) if known(i.group(1)) else '', m.group(0))

    for name, res in libs.items():
        for n, data in res.items():
            folder = n.split('/')[0]
            if above_29(folder):
                continue
            if n.endswith('.xml'):
                s = data.decode()
                s = re.sub(r'<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
                s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
                s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
                if folder.startswith('values'):
                    s = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                    s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
                    s = re.sub(r'<style\b.*?</style>', style, s, flags=re.S)
                    # a framework attribute is only referenced, never given a format again
                    s = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:)', r'\1\2', s)
                    s = re.sub(r'(<attr\b[^>]*?name="android:\w+")\s+format="[^"]*"', r'\1', s)
                else:
                    s = re.sub(r'\s(android:\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', s)
                    s = s.replace('"@id/', '"@+id/')
                data = s.encode()
            p = os.path.join(aar_res, name, 'res', n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(data)

    with open(stamp, 'w', encoding='utf-8') as f:
        f.write('\n'.join(n for n, _, _ in aars))

# --- aapt: R for the manifest package and for each package whose R the sources import -------------
imports = set()
for dp, _, fs in os.walk('src/main/java'):
    for f in fs:
        if f.endswith('.java') and not f.startswith('R$'):
            imports.update(re.findall(r'^import ([\w.]+)\.(R2?);', read(os.path.join(dp, f)), re.M))
app_pkg = re.search(r'package="([\w.]+)"', read(manifest)).group(1)
lib_pkgs = {pkg for _, pkg, rtxt in aars if rtxt.strip()}
extra = sorted({p for p, r in imports if r == 'R' and p != app_pkg and p not in lib_pkgs}
               | {p for p, r in imports if r == 'R2'})
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', src_res]
for name in sorted(libs):
    if os.path.isdir(os.path.join(aar_res, name, 'res')):
        cmd += ['-S', os.path.join(aar_res, name, 'res')]
if os.path.isdir(assets):
    cmd += ['-A', assets]
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
cmd += ['-I', FRAMEWORK, '-J', tmp_dir, '-F', os.path.join(build, 'resources.ap_')]
subprocess.run(['rm', '-rf', tmp_dir], check=True)
os.makedirs(tmp_dir)
if subprocess.run(cmd).returncode:
    sys.exit('aapt failed: ' + ' '.join(cmd))

generated = {}
for p in glob.glob(tmp_dir + '/**/R.java', recursive=True):
    generated[os.path.relpath(p, tmp_dir)] = read(p)
app_r = generated[os.path.join(*app_pkg.split('.'), 'R.java')]

# --- each AAR's R: the fields of its R.txt, with the app's numbers ----------------------------------
fields = {}  # (type, name) -> value text
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', re.sub(r'/\*.*?\*/', '', app_r, flags=re.S), re.S):
    for f in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*([^;]*);', cls.group(2)):
        fields[cls.group(1), f.group(2)] = re.sub(r'\s+', ' ', f.group(3).strip())


def lib_r(pkg, rtxt):
    types = {}
    for typ, name in re.findall(r'^int (\w+) (\w+) ', rtxt, re.M):
        if typ != 'styleable' and (typ, name) in fields:
            types.setdefault(typ, []).append('public static final int %s = %s;' % (name, fields[typ, name]))
    # Styleables: the app's array plus the framework attributes above API 29 that R.txt names (their
    # ids are fixed), so that each index field of R.txt has its place. R.txt lists an array, then
    # its index fields.
    styleables = []  # (name, ids of R.txt, [(index field, index)])
    for m in re.finditer(r'^int(\[\])? styleable (\w+) (.*)$', rtxt, re.M):
        if m.group(1):
            styleables.append((m.group(2), [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(3))], []))
        elif styleables:
            styleables[-1][2].append((m.group(2), int(m.group(3))))
    for st, txt_ids, index in styleables:
        if ('styleable', st) not in fields:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', fields['styleable', st])]
        attr = {}
        for f, i in index:
            if ('styleable', f) in fields:
                attr[f] = ids[int(fields['styleable', f])]
            elif 0 < txt_ids[i] < 0x7f000000:
                attr[f] = txt_ids[i]
        ids = sorted(set(ids) | set(attr.values()))
        types.setdefault('styleable', []).append(
            'public static final int[] %s = { %s };' % (st, ', '.join('0x%08x' % i for i in ids)))
        types['styleable'] += ['public static final int %s = %d;' % (f, ids.index(a)) for f, a in attr.items()]
    body = ''.join('    public static final class %s {\n%s    }\n' % (t, ''.join('        %s\n' % d for d in ds))
                   for t, ds in sorted(types.items()))
    return ('/* Generated by build/gen-r.py from R.txt of the AAR and the app\'s resource numbers. */\n'
            'package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


for _, pkg, rtxt in aars:
    if rtxt.strip():
        generated[os.path.join(*pkg.split('.'), 'R.java')] = lib_r(pkg, rtxt)

# --- R2: the same fields as R, for ButterKnife's library modules --------------------------------------
for pkg in sorted({p for p, r in imports if r == 'R2'}):
    r = generated[os.path.join(*pkg.split('.'), 'R.java')]
    generated[os.path.join(*pkg.split('.'), 'R2.java')] = r.replace('public final class R {', 'public final class R2 {', 1)

for rel, text in generated.items():
    write_if_changed(os.path.join(out_dir, rel), text)
for p in glob.glob(out_dir + '/**/*.java', recursive=True):
    if os.path.relpath(p, out_dir) not in generated:
        os.remove(p)
subprocess.run(['rm', '-rf', tmp_dir], check=True)

# --- Robolectric: the same manifest and binary resources -----------------------------------------------
write_if_changed(os.path.join(build, 'test-classes', 'com', 'android', 'tools', 'test_config.properties'),
                 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (os.path.abspath(manifest), os.path.join(build, 'resources.ap_'), app_pkg))
