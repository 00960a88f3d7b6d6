#!/usr/bin/env bash
# Writes the placeholder logo video src/main/assets/logo0.mp4 (1 s, 320x192, a plain box on
# dark blue, H.264 baseline). Needs ffmpeg (Debian: apt-get install ffmpeg); the clip is committed.
set -euo pipefail
cd "$(dirname "$0")/../.."
ffmpeg -hide_banner -loglevel error -f lavfi -i "color=c=0x102060:s=320x192:d=1:r=10" \
  -vf "drawbox=x=100:y=76:w=120:h=40:color=0xF0A030:t=fill" \
  -c:v libx264 -profile:v baseline -pix_fmt yuv420p -movflags +faststart -y src/main/assets/logo0.mp4
