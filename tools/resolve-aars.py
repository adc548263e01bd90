#!/usr/bin/env python3
"""Authoring-time resolver: walks the POM graph of the given root coordinates with
Gradle-like rules (highest version wins, POM <dependencyManagement> entries of
Gradle-published POMs act as constraints), decides per artifact whether it is an
AAR, a plain jar or a KMP root (no file of its own), and prints a flat
<dependency> list with wildcard exclusions for android-libs/pom.xml.
Usage: resolve-aars.py roots.txt > deps.xml   (roots.txt: g:a:v per line; pin:g:a:v, drop:g:a, bom:, align:)"""
import os, re, sys, urllib.request, functools
REPO = os.environ.get('REPO_URL', 'https://repo.maven.apache.org/maven2')
M2 = os.path.expanduser('~/.m2/repository')
SKIP = {'org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
        'org.jetbrains.kotlin:kotlin-test-annotations-common'}

def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        out.append((0, int(p), '') if p.isdigit() else (-1, 0, p))  # qualifiers sort below numbers
    return out

def path(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

@functools.lru_cache(None)
def fetch(g, a, v, ext='pom'):
    p = os.path.join(M2, path(g, a, v, ext))
    if os.path.exists(p):
        return open(p, errors='ignore').read()
    try:
        with urllib.request.urlopen(f"{REPO}/{path(g, a, v, ext)}", timeout=60) as r:
            data = r.read().decode('utf-8', 'ignore')
    except Exception:
        return None
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w').write(data)
    return data

@functools.lru_cache(None)
def exists(g, a, v, ext):
    if os.path.exists(os.path.join(M2, path(g, a, v, ext))):
        return True
    req = urllib.request.Request(f"{REPO}/{path(g, a, v, ext)}", method='HEAD')
    try:
        with urllib.request.urlopen(req, timeout=60) as r:
            return r.status == 200
    except Exception:
        return False

def clean_version(v):
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v

def parse(g, a, v):
    s = fetch(g, a, v)
    if s is None:
        print(f'WARN POM not served: {g}:{a}:{v}', file=sys.stderr)
        return 'missing', [], []
    packaging = (re.search(r'<packaging>([^<]+)</packaging>', s) or [None, 'jar'])[1]
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', s, re.S)
    cons = []
    if dm:
        for d in re.findall(r'<dependency>(.*?)</dependency>', dm.group(1), re.S):
            cg = re.search(r'<groupId>([^<]+)', d)[1]; ca = re.search(r'<artifactId>([^<]+)', d)[1]
            cv = re.search(r'<version>([^<]+)', d)
            if cv and not re.search(r'<scope>import', d):
                cons.append((cg, ca, clean_version(cv[1])))
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', s, flags=re.S)
    deps = []
    blk = re.search(r'<dependencies>(.*)</dependencies>', body, re.S)
    if blk:
        for d in re.findall(r'<dependency>(.*?)</dependency>', blk.group(1), re.S):
            dg = re.search(r'<groupId>([^<]+)', d)[1]; da = re.search(r'<artifactId>([^<]+)', d)[1]
            dv = re.search(r'<version>([^<]+)', d)
            sc = (re.search(r'<scope>([^<]+)', d) or [None, 'compile'])[1]
            opt = re.search(r'<optional>true', d)
            if sc in ('test', 'provided', 'system') or opt or f'{dg}:{da}' in SKIP or not dv:
                continue
            deps.append((dg, da, clean_version(dv[1])))
    return packaging, deps, cons

def main():
    lines = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
    roots = [l.split(':') for l in lines if not l.startswith(('bom:', 'align:', 'pin:', 'drop:'))]
    pins = [l.split(':')[1:] for l in lines if l.startswith('pin:')]  # pin:g:a:v forces a version met transitively
    drops = {l[5:] for l in lines if l.startswith('drop:')}        # drop:g:a is left out of the list
    align = dict(l.split(':')[1:] for l in lines if l.startswith('align:'))  # align:group:version
    sel = {}      # g:a -> version (highest seen)
    cons = {}     # g:a -> highest constraint version
    for l in lines:            # bom:g:a:v -> its dependencyManagement acts as constraints
        if l.startswith('bom:'):
            _, g, a, v = l.split(':')
            for cg, ca, cv in parse(g, a, v)[2]:
                cons[f'{cg}:{ca}'] = cv
    changed = True
    for g, a, v in roots:
        sel[f'{g}:{a}'] = v
    pinned = {f'{g}:{a}': v for g, a, v in roots + pins}
    while changed:               # fixpoint: re-walk until versions stop moving
        changed = False
        seen = set(); stack = list(sel.items())
        while stack:
            ga, v = stack.pop()
            if (ga, v) in seen: continue
            seen.add((ga, v))
            g, a = ga.split(':')
            _, deps, cs = parse(g, a, v)
            for cg, ca, cv in cs:
                k = f'{cg}:{ca}'
                if k not in cons or vkey(cv) > vkey(cons[k]): cons[k] = cv
            for dg, da, dv in deps:
                k = f'{dg}:{da}'
                if k in drops: continue
                if k in pinned: dv = pinned[k]
                elif dg in align: dv = align[dg]
                if k not in sel or vkey(dv) > vkey(sel[k]):
                    sel[k] = dv; changed = True
                stack.append((k, sel[k]))
        for k, cv in cons.items():
            if k in sel and k not in pinned and k.split(':')[0] not in align and vkey(cv) > vkey(sel[k]):
                sel[k] = cv; changed = True
    out = []
    for ga in sorted(sel):
        g, a = ga.split(':'); v = sel[ga]
        packaging, deps, _ = parse(g, a, v)
        if packaging == 'missing':
            sys.exit(f'selected version not served: {ga}:{v}')
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps)
        if kmp_root:
            kind = 'root'
        elif packaging == 'aar' or (not exists(g, a, v, 'jar') and exists(g, a, v, 'aar')):
            kind = 'aar'
        else:
            kind = 'jar'
        out.append((g, a, v, kind))
        print(f'{kind:5} {g}:{a}:{v}', file=sys.stderr)
    for g, a, v, kind in out:
        if kind == 'root': continue
        t = '<type>aar</type>' if kind == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
