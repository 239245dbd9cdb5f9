#!/usr/bin/env python3
"""Resource step of the Maven build (run by antrun in generate-sources).

Maven puts no AAR on a class path and this machine has only Debian's aapt v1, so this script:
 1. unpacks every AAR's classes.jar (and libs/*.jar) into <build>/classes,
 2. stages the AARs' res/ folders, rewriting the aapt2-era syntax that aapt v1 rejects,
 3. pins the ids that the code's holder classes write as numbers (res/values/public.xml, made here),
 4. merges the manifests and links everything with aapt into <build>/resources.apk and R.java,
 5. swaps the attr and anim type ids (aapt v1 insists on attr at type 1; the holders pin anim there),
 6. writes R classes for every library package and build/r-packages.txt, and Robolectric's test config.
Usage: python3 build/resources.py <buildDir>
"""
import glob, hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP = 'com.pj.changebackground.collagemaker'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
HOLDERS = ['app/ids/ViewIds.java', 'app/resources4/ResourceIds.java', 'app/resources3/SdpDimens.java',
           'app/ads/AnimationIds.java', 'app/color/StringIds.java', 'app/resources/StringIds.java',
           'androidx/activity/L_2.java'] + ['app/%s/DrawableIds.java' % p for p in
                                           ('ads', 'color', 'ids', 'layout', 'res', 'resources', 'resources2')] + \
          ['ui/drawable/DrawableIds.java']
TYPE_BYTES = {0x01: 'anim', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id', 0x13: 'raw'}
# aapt v1 needs attr as type 1; anim is linked as type 2 and the two are swapped afterwards.
ATTR_TYPE, ANIM_LINK_TYPE = 0x01, 0x02
# Framework attributes newer than the API 29 framework-res.apk that aapt reads.
NEW_FRAMEWORK_ATTRS = {'lStar': 0x01010647}

root = os.getcwd()
build = os.path.abspath(sys.argv[1])
src_res = os.path.join(root, 'src/main/res')
manifest_path = os.path.join(root, 'src/main/AndroidManifest.xml')


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write('\n'.join(l for l in (p.stdout + p.stderr).splitlines()
                                    if l.strip() and 'warning:' not in l and 'ResourceType W' not in l) + '\n')
        sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return p.stdout


def unpack_aars():
    current = {os.path.basename(f)[:-4] for f in glob.glob(os.path.join(build, 'aar-files', '*.aar'))}
    for d in glob.glob(os.path.join(build, 'aars', '*')):
        if os.path.basename(d) not in current:
            shutil.rmtree(d)
    for f in glob.glob(os.path.join(build, 'aar-files', '*.aar')):
        d = os.path.join(build, 'aars', os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d, [n for n in z.namelist() if not n.startswith('jni/')])


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(build, 'aars', '*')) if os.path.isdir(d))


def aar_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    return ET.parse(m).getroot().get('package')


# ---------------------------------------------------------------- 1. classes
def unpack_classes():
    out = os.path.join(build, 'classes')
    os.makedirs(out, exist_ok=True)
    for d in aar_dirs():
        stamp = os.path.join(d, '.unpacked')
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('/') or n.startswith('META-INF/versions/') or n == 'module-info.class':
                            continue
                        z.extract(n, out)
        open(stamp, 'w').close()


# ---------------------------------------------------------------- 2. library resources
V_QUAL = re.compile(r'-v(\d+)$')


def keep_dir(name):
    m = V_QUAL.search(name)
    return not (m and int(m.group(1)) > 29)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def dedupe_styleables(text):
    def fix(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


def fix_forward_ids(text):
    defined = set(re.findall(r'@\+id/(\w+)', text))
    seen, out = set(), []
    for part in re.split(r'(@\+?id/\w+)', text):
        m = re.match(r'@(\+?)id/(\w+)$', part)
        if m:
            if m.group(1) == '' and m.group(2) in defined and m.group(2) not in seen:
                part = '@+id/' + m.group(2)
            seen.add(m.group(2))
        out.append(part)
    return ''.join(out)


def extract_inline_attrs(path, text, res_dir, counter):
    """aapt v1 does not know <aapt:attr>: each one becomes a drawable file of its own."""
    pat = re.compile(r'<aapt:attr name="([^"]+)">\s*(<.*?)\s*</aapt:attr>', re.S)
    while True:
        m = pat.search(text)
        if not m:
            return text
        counter[0] += 1
        name = '%s__inline_%d' % (os.path.splitext(os.path.basename(path))[0], counter[0])
        body = m.group(2)
        if 'xmlns:android' not in body.split('>')[0]:
            body = re.sub(r'^<(\w[\w.:-]*)', r'<\1 xmlns:android="%s"' % ANDROID_NS, body, count=1)
        with open(os.path.join(res_dir, 'drawable', name + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
        # The attribute goes back on the enclosing element as a reference.
        start = text.rfind('<', 0, text.rfind('<', 0, m.start()) + 1)
        head = text[:m.start()]
        tag_open = head.rfind('>')
        head = head[:tag_open] + ' %s="@drawable/%s"' % (m.group(1), name) + head[tag_open:]
        text = head + text[m.end():]


def expand_macros(res_dirs):
    macros = {}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[n] = v.strip()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            t = open(f, encoding='utf-8').read()
            t2 = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
            for _ in range(3):
                t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t2)
            if t2 != t:
                open(f, 'w', encoding='utf-8').write(t2)


def stage_library_res():
    out = os.path.join(build, 'libres')
    stamp = os.path.join(out, '.staged')
    names = [os.path.basename(d) for d in aar_dirs()]
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return sorted(glob.glob(os.path.join(out, '*', 'res')))
    shutil.rmtree(out, ignore_errors=True)
    dirs = []
    for d in aar_dirs():
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dst = os.path.join(out, os.path.basename(d), 'res')
        counter = [0]
        for sub in sorted(os.listdir(res)):
            if not keep_dir(sub):
                continue
            shutil.copytree(os.path.join(res, sub), os.path.join(dst, sub))
        os.makedirs(os.path.join(dst, 'drawable'), exist_ok=True)
        for f in glob.glob(os.path.join(dst, '*', '*.xml')):
            t = open(f, encoding='utf-8').read()
            t2 = t
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                t2 = dedupe_styleables(fix_values(t2))
            else:
                t2 = fix_forward_ids(t2)
                t2 = extract_inline_attrs(f, t2, dst, counter)
            if t2 != t:
                open(f, 'w', encoding='utf-8').write(t2)
        dirs.append(dst)
    expand_macros(dirs)
    open(stamp, 'w').write('\n'.join(names))
    return dirs


# ---------------------------------------------------------------- 3. pinned ids
def holder_pins():
    pins = {}
    for rel in HOLDERS:
        p = os.path.join(root, 'src/main/java', rel)
        if not os.path.exists(p):
            continue
        # Both 'int name = value;' and blank finals set in a static block ('name = value;').
        for name, val in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(p).read()):
            v = int(val, 0)
            t = TYPE_BYTES.get((v >> 16) & 0xff)
            if t and v >> 24 == 0x7f:
                pins[(t, name)] = v
    return pins


def defined_names(res_dirs):
    names = set()
    for d in res_dirs:
        for sub in os.listdir(d):
            full = os.path.join(d, sub)
            if not os.path.isdir(full):
                continue
            rtype = sub.split('-')[0]
            for f in os.listdir(full):
                if rtype == 'values':
                    t = open(os.path.join(full, f), encoding='utf-8').read()
                    for tag, name in re.findall(r'<(\w+)\s+name="([^"]+)"', t):
                        if tag == 'item':
                            continue
                        names.add((({'string-array': 'array', 'integer-array': 'array'}).get(tag, tag), name))
                    for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t):
                        names.add((b, a))
                    for b, a in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t):
                        names.add((b, a))
                else:
                    names.add((rtype, f.split('.')[0]))
    return names


def write_generated_res(res_dirs):
    gen = os.path.join(build, 'genres', 'values')
    shutil.rmtree(os.path.dirname(gen), ignore_errors=True)
    os.makedirs(gen)
    pins = holder_pins()
    defined = defined_names(res_dirs)
    lines, ids, missing = [], [], []
    for (t, name), v in sorted(pins.items(), key=lambda x: x[1]):
        if t == 'id':
            ids.append('  <item type="id" name="%s"/>' % name)
        elif (t, name) not in defined:
            missing.append('%s/%s' % (t, name))
            continue
        if t == 'anim':
            v = (v & 0xff00ffff) | (ANIM_LINK_TYPE << 16)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
    # One pinned attr makes aapt give attr type 1.
    lines.append('  <public type="attr" name="actionBarSize" id="0x7f%02x0000"/>' % ATTR_TYPE)
    with open(os.path.join(gen, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    with open(os.path.join(gen, 'pinned_ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(ids))
    with open(os.path.join(build, 'unpinned.txt'), 'w') as f:
        f.write('\n'.join(missing) + '\n')
    return os.path.dirname(gen)


def framework_extra():
    out = os.path.join(build, 'framework-extra.apk')
    if os.path.exists(out):
        return out
    d = os.path.join(build, 'framework-extra')
    os.makedirs(os.path.join(d, 'res', 'values'), exist_ok=True)
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    with open(os.path.join(d, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n%s\n%s\n</resources>\n' % (
            '\n'.join('  <attr name="%s" format="float"/>' % n for n in NEW_FRAMEWORK_ATTRS),
            '\n'.join('  <public type="attr" name="%s" id="0x%08x"/>' % (n, v) for n, v in NEW_FRAMEWORK_ATTRS.items())))
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
         '-I', FRAMEWORK, '-F', out])
    return out


# ---------------------------------------------------------------- 4. manifest merge
ET.register_namespace('android', ANDROID_NS)
ET.register_namespace('tools', 'http://schemas.android.com/tools')


def merge_manifest(path_out):
    app = ET.parse(manifest_path)
    aroot = app.getroot()
    application = aroot.find('application')
    A = '{%s}' % ANDROID_NS
    by_name = {c.get(A + 'name'): c for c in application}
    perms = {c.get(A + 'name') for c in aroot.findall('uses-permission')}
    for d in aar_dirs():
        m = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(m):
            continue
        lroot = ET.parse(m).getroot()
        pkg = lroot.get('package')
        for p in lroot.findall('uses-permission'):
            n = p.get(A + 'name')
            if n and n not in perms and 'DYNAMIC_RECEIVER' not in n:
                perms.add(n)
                aroot.insert(0, p)
        lapp = lroot.find('application')
        if lapp is None:
            continue
        for c in lapp:
            n = c.get(A + 'name')
            if not n or c.tag not in ('activity', 'service', 'receiver', 'provider'):
                continue
            if n.startswith('.'):
                n = pkg + n
                c.set(A + 'name', n)
            for k, v in list(c.attrib.items()):
                if k.startswith('{http://schemas.android.com/tools}'):
                    del c.attrib[k]
                elif '${applicationId}' in v:
                    c.set(k, v.replace('${applicationId}', APP))
            for sub in c.iter():
                for k, v in list(sub.attrib.items()):
                    if k.startswith('{http://schemas.android.com/tools}'):
                        del sub.attrib[k]
            if n in by_name:
                existing = by_name[n]
                names = {e.get(A + 'name') for e in existing}
                for e in c:
                    if e.get(A + 'name') not in names:
                        existing.append(e)
            else:
                application.append(c)
                by_name[n] = c
    app.write(path_out, encoding='utf-8', xml_declaration=True)


# ---------------------------------------------------------------- 5. type swap
def sw(v):
    hi = v >> 16
    if hi == 0x7f00 | ATTR_TYPE:
        return (v & 0xff00ffff) | (ANIM_LINK_TYPE << 16)
    if hi == 0x7f00 | ANIM_LINK_TYPE:
        return (v & 0xff00ffff) | (ATTR_TYPE << 16)
    return v


REF_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_value(buf, off):
    if buf[off + 3] in REF_TYPES:
        struct.pack_into('<I', buf, off + 4, sw(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_arsc(data):
    buf = bytearray(data)
    _, hsize, size, _ = struct.unpack_from('<HHII', buf, 0)
    off = hsize
    while off < size:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            swap_package(buf, off, chs, csz)
        off += csz
    return bytes(buf)


def swap_package(buf, pstart, phs, psz):
    type_strings = struct.unpack_from('<I', buf, pstart + 268)[0]
    sp = pstart + type_strings
    o0 = sp + 28
    first, second = struct.unpack_from('<I', buf, o0 + 4 * (ATTR_TYPE - 1))[0], \
        struct.unpack_from('<I', buf, o0 + 4 * (ANIM_LINK_TYPE - 1))[0]
    struct.pack_into('<I', buf, o0 + 4 * (ATTR_TYPE - 1), second)
    struct.pack_into('<I', buf, o0 + 4 * (ANIM_LINK_TYPE - 1), first)
    off = pstart + phs
    end = pstart + psz
    while off < end:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ctype in (0x0201, 0x0202):
            tid = buf[off + 8]
            if tid == ATTR_TYPE:
                buf[off + 8] = ANIM_LINK_TYPE
            elif tid == ANIM_LINK_TYPE:
                buf[off + 8] = ATTR_TYPE
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, off + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', buf, off + chs + 4 * i)[0]
                if eo == 0xFFFFFFFF:
                    continue
                e = off + entries_start + eo
                esize, eflags = struct.unpack_from('<HH', buf, e)
                if eflags & 0x0001:
                    parent, n = struct.unpack_from('<II', buf, e + 8)
                    struct.pack_into('<I', buf, e + 8, sw(parent))
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into('<I', buf, m, sw(struct.unpack_from('<I', buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        off += csz


def swap_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from('<H', buf, 2)[0]
    end = struct.unpack_from('<I', buf, 4)[0]
    while off < end:
        ctype, chs, csz = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for i in range((csz - chs) // 4):
                p = off + chs + 4 * i
                struct.pack_into('<I', buf, p, sw(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:
            ext = off + chs
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(buf, off + chs + 4)
        off += csz
    return bytes(buf)


def swap_apk(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)


def swap_r_java(text):
    def f(m):
        return '0x%08x' % sw(int(m.group(0), 16))
    return re.sub(r'0x7f0[0-9a-f]{5}', f, text)


# ---------------------------------------------------------------- 6. R classes
def write_r_classes(r_java, out_dir):
    text = swap_r_java(open(r_java).read())
    text = text.replace('public static final class ', 'public static class ')
    d = os.path.join(out_dir, *APP.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(text)
    inner = re.findall(r'public static class (\w+) \{', text)
    pkgs = {aar_package(d) for d in aar_dirs()}
    rp = os.path.join(root, 'build/r-packages.txt')
    if os.path.exists(rp):
        pkgs |= {l.strip() for l in open(rp) if l.strip() and not l.startswith('#')}
    pkgs.discard(None)
    pkgs.discard(APP)
    for p in sorted(pkgs):
        body = '\n'.join('  public static final class %s extends %s.R.%s {}' % (c, APP, c) for c in inner)
        d = os.path.join(out_dir, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(
            '/* Made by build/resources.py: the app R, seen from package %s. */\npackage %s;\n\n'
            'public final class R {\n%s\n}\n' % (p, p, body))


def digest(paths):
    h = hashlib.sha1()
    for base in paths:
        for dp, dn, fn in os.walk(base) if os.path.isdir(base) else [(os.path.dirname(base), [], [os.path.basename(base)])]:
            dn.sort()
            for f in sorted(fn):
                p = os.path.join(dp, f)
                if os.path.exists(p):
                    st = os.stat(p)
                    h.update(('%s %d %d\n' % (p, st.st_mtime_ns, st.st_size)).encode())
    return h.hexdigest()


def main():
    unpack_aars()
    unpack_classes()
    lib_res = stage_library_res()
    gen_r = os.path.join(build, 'gen-r')
    apk = os.path.join(build, 'resources.apk')
    inputs = [src_res, manifest_path, os.path.join(root, 'src/main/assets'), os.path.join(root, 'build/r-packages.txt'),
              os.path.abspath(__file__)] + [os.path.join(root, 'src/main/java', h) for h in HOLDERS] + \
             [os.path.join(build, 'libres', '.staged')]
    key = digest(inputs)
    stamp = os.path.join(build, 'resources.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk)):
        res_dirs = ([src_res] if os.path.isdir(src_res) else []) + lib_res
        gen_res = write_generated_res(res_dirs)
        merged = os.path.join(build, 'AndroidManifest.xml')
        merge_manifest(merged)
        assets = os.path.join(build, 'assets')
        shutil.rmtree(assets, ignore_errors=True)
        os.makedirs(assets)
        for a in [os.path.join(root, 'src/main/assets')] + [os.path.join(d, 'assets') for d in aar_dirs()]:
            if os.path.isdir(a):
                shutil.copytree(a, assets, dirs_exist_ok=True)
        rdir = os.path.join(build, 'aapt-r')
        shutil.rmtree(rdir, ignore_errors=True)
        os.makedirs(rdir)
        linked = os.path.join(build, 'resources-linked.apk')
        cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-m', '-J', rdir,
               '-M', merged, '-I', FRAMEWORK, '-I', framework_extra(), '-F', linked, '-A', assets,
               '-S', gen_res]
        for d in res_dirs:
            cmd += ['-S', d]
        run(cmd)
        swap_apk(linked, apk)
        shutil.rmtree(gen_r, ignore_errors=True)
        write_r_classes(os.path.join(rdir, *APP.split('.'), 'R.java'), gen_r)
        cfg = os.path.join(build, 'robolectric', 'com', 'android', 'tools')
        os.makedirs(cfg, exist_ok=True)
        with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
            f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (merged, apk, APP))
        open(stamp, 'w').write(key)
    shutil.copytree(gen_r, os.path.join(build, 'staged-src'), dirs_exist_ok=True)


main()
