#!/usr/bin/env bash
# The start: the config-server replacement (stubs/config-server) on a free localhost port, then the
# launcher MainActivity with ThisApp in Robolectric, its host here, pointed at it through the
# setting cards.davno.serverUrl. Prints what the screen shows, then stops both.
set -euo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
java stubs/config-server/configserver/ConfigServer.java 0 > "$log" &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log" "$log.app"' EXIT
for _ in $(seq 1 100); do grep -q '^port ' "$log" && break; sleep 0.2; done
port=$(awk '/^port /{print $2}' "$log")
if mvn -B -q test -Dtest=AppLauncher -Dcards.davno.serverUrl="http://localhost:$port/" > "$log.app" 2>&1; then
  sed -n '/^---- screen/,/^----------------/p' "$log.app"
else
  tail -n 40 "$log.app"
  exit 1
fi
