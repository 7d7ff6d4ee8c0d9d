#!/usr/bin/env bash
# Runs a command with the stand-in servers (stubs/server/StubServer.java) up, e.g.
#   stubs/with-servers.sh mvn -q test
# Run from the repo root, as root (ports 80 and 443). Makes stubs/server/keystore.p12 if it is
# missing, starts the server, waits until both ports answer, runs the command, stops the server
# and exits with the command's exit code.
set -u
cd "$(dirname "$0")/.." || exit 1

KS=stubs/server/keystore.p12
if [ ! -f "$KS" ]; then
  keytool -genkeypair -keystore "$KS" -storetype PKCS12 -storepass stubpass -alias stub \
    -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=ws.recipes.example" \
    -ext SAN=dns:ws.recipes.example,dns:ws.notify-service.example,dns:ws.appsite.example >/dev/null 2>&1 \
    || { echo "with-servers: keytool failed" >&2; exit 1; }
fi

up() { (exec 3<>/dev/tcp/127.0.0.1/"$1") 2>/dev/null; }
if up 80 || up 443; then echo "with-servers: port 80 or 443 already in use" >&2; exit 1; fi

LOG=/tmp/stub-server.log
java stubs/server/StubServer.java >"$LOG" 2>&1 &
PID=$!
stop() { kill "$PID" 2>/dev/null && wait "$PID" 2>/dev/null; }
trap stop EXIT
trap 'exit 130' INT TERM

for _ in $(seq 1 60); do
  if up 80 && up 443; then break; fi
  if ! kill -0 "$PID" 2>/dev/null; then echo "with-servers: server died, see $LOG" >&2; cat "$LOG" >&2; exit 1; fi
  sleep 0.5
done
if ! (up 80 && up 443); then echo "with-servers: server not up after 30 s, see $LOG" >&2; exit 1; fi
echo "with-servers: stand-in servers up (pid $PID, log $LOG)" >&2

"$@"
exit $?
