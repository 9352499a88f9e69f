#!/bin/sh
# Runs the fleet-server stand-in (stubs/fleetserver) on the loopback address: tools/fleetserver.sh [port] [seed file]
# The app's server-address setting is then http://127.0.0.1:<port>/ (default port 8080).
cd "$(dirname "$0")/.." && mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt &&
  exec java -cp "target/classes:$(cat target/classpath.txt)" fleetserver.FleetServer "$@"
