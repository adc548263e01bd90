#!/usr/bin/env python3
"""stage-sources.py SRC PENDING OUT: mirrors SRC into OUT as symbolic links, leaving out the files that PENDING
(pending-sources.txt: one path a line, relative to SRC; '#' starts a comment) names. The build compiles OUT.
Links that are no longer wanted are removed, so the staged tree always equals SRC less PENDING."""
import os, sys
src, pending, out = (os.path.abspath(a) for a in sys.argv[1:4])
left_out = set()
if os.path.exists(pending):
    for line in open(pending, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left_out.add(line)
wanted = set()
for dp, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(dp, f), src)
        if rel not in left_out and f.endswith(('.kt', '.java')):
            wanted.add(rel)
have = set()
for dp, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(dp, f), out)
        if rel in wanted and os.path.islink(os.path.join(dp, f)):
            have.add(rel)
        else:
            os.remove(os.path.join(dp, f))
for rel in wanted - have:
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, rel), dst)
print(f'staged {len(wanted)} sources, {len(left_out)} pending')
