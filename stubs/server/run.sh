#!/usr/bin/env bash
# run.sh PORT [PIDFILE] [STOREFILE]: starts the stand-in backend (Server.java) on 127.0.0.1:PORT in the background,
# writes its pid to PIDFILE (default /tmp/kegel-server-PORT.pid) and waits until it answers. The app is pointed at
# it with the Java system property kegel.server=http://127.0.0.1:PORT/ . Log: PIDFILE with .log instead of .pid.
# With STOREFILE, what the app posts is also kept in that JSON file and read back at the next start.
set -euo pipefail
dir=$(cd "$(dirname "$0")" && pwd)
port=${1:?usage: run.sh PORT [PIDFILE] [STOREFILE]}
pidfile=${2:-/tmp/kegel-server-$port.pid}
log=${pidfile%.pid}.log
args=("$port" --data "$dir/data")
[ -n "${3:-}" ] && args+=(--store "$3")
nohup java "$dir/Server.java" "${args[@]}" >"$log" 2>&1 &
echo $! >"$pidfile"
for _ in $(seq 1 60); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
    echo "kegel stand-in server: http://127.0.0.1:$port/ (pid $(cat "$pidfile"), log $log)"
    exit 0
  fi
  kill -0 "$(cat "$pidfile")" 2>/dev/null || { cat "$log" >&2; exit 1; }
  sleep 0.5
done
echo "kegel stand-in server did not answer on port $port" >&2
cat "$log" >&2
exit 1
