#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) against the shop-server stand-in: a first launch that agrees to
# the terms and goes on to the home tab. Each screen shown is left as a PNG in target/screens, its texts printed.
set -euo pipefail
cd "$(dirname "$0")/.."
exec bash tools/test.sh -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false test
