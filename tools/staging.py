#!/usr/bin/env python3
"""staging.py [--try PATH...]: finds the largest set of src/main/java files that compile together, and rewrites
pending-sources.txt as the rest. Compiles with tools/compile-check.sh (Kotlin) and javac (Java), removing the files
that have errors and compiling again until nothing fails. Files listed under '# stays out' in pending-sources.txt
are never tried. With --try, only the given pending files (and those already in) are tried.
Needs the generated R (run `mvn -q -pl app generate-sources` or the build first)."""
import os, re, subprocess, sys, shutil, glob
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
src = 'src/main/java'
pending_file = 'pending-sources.txt'
rdir = 'app/target/generated-sources/r'
stays_out, pending, stays_out_lines = [], [], []
mode = None
if os.path.exists(pending_file):
    for line in open(pending_file, encoding='utf-8'):
        s = line.strip()
        if s.startswith('# stays out'):
            mode = 'out'; continue
        if s.startswith('# pending'):
            mode = 'pending'; continue
        s = s.split('#', 1)[0].strip()
        if s:
            (stays_out if mode == 'out' else pending).append(s)
            if mode == 'out':
                stays_out_lines.append(line.rstrip('\n'))
all_files = sorted(os.path.relpath(os.path.join(dp, f), src) for dp, _, fs in os.walk(src) for f in fs
                   if f.endswith(('.kt', '.java')))
out_set = set(stays_out)
if '--try' in sys.argv:
    tried = set(sys.argv[sys.argv.index('--try') + 1:])
    cand = [f for f in all_files if f not in out_set and (f not in pending or f in tried
            or any(f.startswith(t.rstrip('/') + '/') for t in tried))]
else:
    cand = [f for f in all_files if f not in out_set]
cand = set(cand)
work = '/tmp/staging-build'
err_re = re.compile(r'^(?:e: file://)?([^:\s]+\.(?:kt|java)):\d+:\d+:? (?:error)?')
jerr_re = re.compile(r'^(/[^:]+\.java):\d+: error')
rounds = 0
while True:
    rounds += 1
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work + '/kt'); os.makedirs(work + '/java')
    files = [os.path.join(root, src, f) for f in sorted(cand)]
    argfile = work + '/sources.txt'
    open(argfile, 'w').write('\n'.join(files + [os.path.join(root, rdir)]))
    r = subprocess.run(['bash', 'tools/compile-check.sh', work + '/kt', '@' + argfile], capture_output=True, text=True)
    bad = set()
    for line in r.stdout.splitlines():
        m = err_re.match(line)
        if m:
            p = os.path.relpath(os.path.realpath(m.group(1)), os.path.join(root, src))
            if p in cand:
                bad.add(p)
    if r.returncode != 0 and not bad:
        print(r.stdout[-5000:]); sys.exit('kotlinc failed with no file to blame')
    if not bad:
        javas = [f for f in files if f.endswith('.java')] + glob.glob(rdir + '/**/*.java', recursive=True)
        cp = open('android-libs/target/libs.cp').read().strip()
        jcp = ':'.join([work + '/kt', cp, 'android-libs/target/classes', 'stubs/target/classes',
                        os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')])
        open(work + '/jsources.txt', 'w').write('\n'.join(javas))
        r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '--release', '17',
                            '-cp', jcp, '-d', work + '/java', '@' + work + '/jsources.txt'], capture_output=True, text=True)
        for line in r.stderr.splitlines():
            m = jerr_re.match(line)
            if m:
                p = os.path.relpath(os.path.realpath(m.group(1)), os.path.join(root, src))
                if p in cand:
                    bad.add(p)
        if r.returncode != 0 and not bad:
            print(r.stderr[-5000:]); sys.exit('javac failed with no file to blame')
    print(f'round {rounds}: {len(cand)} files, {len(bad)} with errors', flush=True)
    if not bad:
        break
    cand -= bad
new_pending = [f for f in all_files if f not in cand and f not in out_set]
with open(pending_file, 'w', encoding='utf-8') as fh:
    fh.write('# Files of src/main/java not (yet) in the build; tools/stage-sources.py leaves them out. See README.md.\n')
    fh.write('# stays out (reasons in README.md)\n')
    fh.write(''.join(f + '\n' for f in stays_out_lines))
    fh.write('# pending: do not compile yet (tools/staging.py rewrites this part)\n')
    fh.write(''.join(f + '\n' for f in new_pending))
print(f'in the build: {len(cand)}; pending: {len(new_pending)}; stays out: {len(stays_out)}')
