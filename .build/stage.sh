#!/usr/bin/env bash
# Links the app folders named after <staged dir> into <staged dir>/com/galvotor, a source root that
# holds only the folders brought into the build so far.
set -euo pipefail
staged=$1; shift
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$staged"; mkdir -p "$staged/com/galvotor"
for folder in "$@"; do
  ln -s "$base/src/main/java/com/galvotor/$folder" "$staged/com/galvotor/$folder"
done
