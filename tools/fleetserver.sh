#!/bin/sh
# Runs the fleet-server stand-in (stubs/fleetserver) on the loopback address: tools/fleetserver.sh [port] [seed file]
# The app's server-address setting is then http://127.0.0.1:<port>/ (default port 8080).
cd "$(dirname "$0")/.." && mvn -q -B -o compile &&
  exec java -cp "target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar" fleetserver.FleetServer "$@"
