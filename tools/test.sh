#!/usr/bin/env bash
# Builds the app and runs its tests from a clean checkout: installs Debian's aapt (v1), the framework-res.apk it
# links against and unzip when they are missing, then runs Maven (default goal: test; other goals/flags pass through).
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" -ne 0 ] && SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq --no-install-recommends "${need[@]}"
fi
exec mvn -B --no-transfer-progress "${@:-test}"
