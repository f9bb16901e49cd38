#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin at generate-sources).

usage: android_res.py <project basedir> <project build directory>

1. every AAR that maven-dependency-plugin copied to target/aar/: classes.jar (and libs/*.jar)
   are unzipped into target/classes, res/ into target/aapt/aar-res/<aar>/res;
2. aapt 1 pass 1 lists the names the merged resources define; res/values/public.xml
   (target/aapt/public-res) pins those that the committed R.java names to its numbers;
3. aapt 1 pass 2 builds target/aapt/resources.ap_ and R.java for every AAR package and for the
   host's com.jingdong.common (stubs/res) (--extra-packages); the app's own R.java is thrown
   away: the committed one is used;
4. package id 0x7f -> 0x7c in the .ap_ (patch_pkgid.py) and in the AARs' R.java;
5. test_config.properties for Robolectric in target/test-classes/com/android/tools/.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import patch_pkgid

APP_PACKAGE = 'com.jd.lib.Discovery'
HOST_PACKAGE = 'com.jingdong.common'    # the host's R, from stubs/res
PKG_ID = 0x7c
AAPT = os.environ.get('AAPT', 'aapt')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')

base, target = sys.argv[1], sys.argv[2]
main = os.path.join(base, 'src/main')
committed_r = os.path.join(main, 'java', APP_PACKAGE.replace('.', '/'), 'R.java')
work = os.path.join(target, 'aapt')
classes = os.path.join(target, 'classes')
gen_src = os.path.join(target, 'generated-sources/aapt')
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen_src, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

# 1. AARs
res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        jars = [n for n in names if n == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', n)]
        for j in jars:
            with z.open(j) as f, zipfile.ZipFile(f) as cj:
                cj.extractall(classes, [n for n in cj.namelist() if n.endswith('.class')])
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if res:
            z.extractall(os.path.join(work, 'aar-res', name), res)
            res_dirs.append(os.path.join(work, 'aar-res', name, 'res'))
            for v in [n for n in res if re.match(r'res/values[^/]*/[^/]+\.xml$', n)]:
                # newer AARs write <id name="x"/>, which aapt 1 rejects: make it <item type="id" .../>
                path = os.path.join(work, 'aar-res', name, v)
                text = open(path, encoding='utf-8').read()
                fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    open(path, 'w', encoding='utf-8').write(fixed)
        if 'R.txt' in names and z.read('R.txt').strip():
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1))


def aapt(gen, extra_res=(), extra=()):
    os.makedirs(gen)
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-J', gen]
    for d in list(extra_res) + [os.path.join(main, 'res'), os.path.join(base, 'stubs/res')] + res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    subprocess.run(cmd + list(extra), check=True)


def r_fields(path):
    """{(type, name): id} of the int fields in an R.java (aapt's or the committed one)."""
    out, typ = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            typ = m.group(1)
        m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and typ != 'styleable':
            out[(typ, m.group(1))] = int(m.group(2), 0)
    return out


# 2. pass 1: which names exist; public.xml pins the committed numbers (package byte 0x7f for now)
gen1 = os.path.join(work, 'gen1')
aapt(gen1)
defined = r_fields(os.path.join(gen1, APP_PACKAGE.replace('.', '/'), 'R.java'))
committed = r_fields(committed_r)
public = os.path.join(work, 'public-res', 'values')
os.makedirs(public)
with open(os.path.join(public, 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (typ, name), rid in sorted(committed.items(), key=lambda kv: kv[1]):
        if (typ, name) in defined:
            if typ == 'id':    # ids made by @+id in layouts count as defined only when declared in values
                f.write('  <item type="id" name="%s" />\n' % name)
            f.write('  <public type="%s" name="%s" id="0x%08x" />\n' % (typ, name, 0x7f000000 | rid & 0xFFFFFF))
    f.write('</resources>\n')

# 3. pass 2: the real build
gen2 = os.path.join(work, 'gen')
raw_apk = os.path.join(work, 'resources-0x7f.ap_')
aapt(gen2, [os.path.dirname(public)], ['-F', raw_apk, '--extra-packages', ':'.join(packages + [HOST_PACKAGE])])
os.remove(os.path.join(gen2, APP_PACKAGE.replace('.', '/'), 'R.java'))

# 4. 0x7f -> 0x7c
apk = os.path.join(work, 'resources.ap_')
patch_pkgid.patch_apk(raw_apk, apk, PKG_ID)
for src in glob.glob(os.path.join(gen2, '**', 'R.java'), recursive=True):
    dst = os.path.join(gen_src, os.path.relpath(src, gen2))
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    text = open(src, encoding='utf-8').read()
    open(dst, 'w', encoding='utf-8').write(re.sub(r'\b0x7f([0-9a-fA-F]{6})\b', lambda m: '0x%02x%s' % (PKG_ID, m.group(1)), text))

# the committed R must agree with the table
final = r_fields(os.path.join(gen2, packages[0].replace('.', '/'), 'R.java'))
for key, rid in committed.items():
    if key in final and (final[key] & 0xFFFFFF) != (rid & 0xFFFFFF):
        sys.exit('R.java %s/%s = %#x, table has %#x' % (key[0], key[1], rid, final[key]))

# 5. Robolectric's test_config.properties
assets = os.path.join(main, 'assets')
if not os.path.isdir(assets):
    assets = os.path.join(work, 'assets')
    os.makedirs(assets)
props = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
os.makedirs(os.path.dirname(props), exist_ok=True)
with open(props, 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_custom_package=%s\n' % APP_PACKAGE)
missing = [k for k in committed if k not in defined]
print('android_res: %d AAR res dirs, %d R packages, %d committed R names have no resource yet, %s'
      % (len(res_dirs), len(packages), len(missing), apk))
