"""Rewrites an AAR's res folder for Debian's aapt (aapt 1), which lacks what aapt2 added:
<id> and <macro> tags and ids used before they are declared, and tolerates no attribute listed twice in one declare-styleable."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):  # framework-res here is API 29: leave out folders for newer APIs
    if re.search(r'-v(3\d|[4-9]\d)(-|$)', d):
        shutil.rmtree(os.path.join(res, d))
macros = {}
for root, _, files in os.walk(res):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()


def macro(m):
    v = macros.get(m.group(1), m.group(0))
    return macro_re.sub(macro, v) if v.startswith('@macro/') else v


macro_re = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        s = t = open(p, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = macro_re.sub(macro, t)
        if os.path.basename(root).startswith('layout'):  # aapt 1 needs ids declared before use
            t = t.replace('="@id/', '="@+id/')
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'\s*<attr name="android:lStar"/>', '', t)  # API 31; prepare.sh aliases its R field to lStar
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)

        def dedupe(m):
            seen = set()
            def one(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', one, m.group(0), flags=re.S)
        t = re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
