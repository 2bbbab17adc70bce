#!/usr/bin/env python3
"""aapt (API 29) knows no <macro>: put each macro's value where @macro/<name> is used, and drop the macros."""
import os, re, sys
root = sys.argv[1]
macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.xml'):
            p = os.path.join(d, f); files.append(p)
            if os.path.basename(d).startswith('values'):
                for m in macro_re.finditer(open(p, encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
if macros:
    for p in files:
        s = open(p, encoding='utf-8').read()
        t = macro_re.sub('', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
