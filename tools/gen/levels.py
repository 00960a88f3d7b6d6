"""Level data of the 8 levels, called by the main generator (tools/gen/gen.py).

Everything here is a plain placeholder in the formats the game's reading code fixes:

- level packs (RESLEVEL1..8, read by cGame.LoadLevel and LoadMap): entry 0 the entities (per
  actor u8 count n, then n s16 LE parameters: type, uid, x, y, ..., cGame.CreateEntities), 1/4/8
  the P/B/C maps (one byte per tile, row by row), each followed by its size (u16 LE width, height
  in tiles) and its flip map, 7 the cinematics (cGame.CinematicLoad);
- the sprites of the level (actors, effects, HUD, virtual buttons, boss heads), one animation per
  ANIM.java constant of the sprite's group and one frame per animation, each a solid box of the
  sprite's own colour with a body rect and, for attack animations, an attack rect; and their PNGs
  (the record cSprite.Load reads: spritegen.sprite_record);
- the tilesets (back, far, cover) of s_imgTileset.
(The level strings and the sounds are gen.py's: text_tables(), sounds().)

API: entries() -> {(pack file index, entry index): bytes}, gen.py's LEVEL_ENTRIES;
write_pngs(out) writes the PNGs of those sprites and tilesets.
"""
import functools
import os
import re
import struct

import spritegen as sg

HERE = os.path.dirname(os.path.abspath(__file__))
APP = os.path.join(HERE, '..', '..', 'src', 'main', 'java', 'com', 'dorverel', 'app')

# ------------------------------------------------------------------ pack addressing (DATA.java)
# flat resource id -> (file index, entry index), from CST_OLD_PACK_MAP / CST_NEW_PACK_MAP
def _java_int_array(src, name):
    m = re.search(name + r'\s*=\s*\{([^}]*)\}', src)
    return [int(v) for v in re.findall(r'-?\d+', m.group(1))]

def _pack_maps():
    src = open(os.path.join(APP, 'DATA.java'), encoding='utf-8').read()
    old = _java_int_array(src, 'CST_OLD_PACK_MAP')
    new = _java_int_array(src, 'CST_NEW_PACK_MAP')
    return old, new

def address(pack, local):
    """(file index, entry index) of entry `local` of logical pack `pack`, or None."""
    old, new = _pack_maps()
    size = (old[pack + 1] if pack + 1 < len(old) else len(new) // 2) - old[pack]
    if not 0 <= local < size:
        return None
    flat = old[pack] + local
    f, e = new[flat * 2], new[flat * 2 + 1]
    return None if f < 0 else (f, e)

def image_names(array):
    """The PNG names of one of cGame's image tables (s_imgSplashAndLogo, s_imgNormal,
    s_imgTileset), which cGame.LoadImg loads."""
    src = open(os.path.join(APP, 'cGame.java'), encoding='utf-8').read()
    return re.findall(r'"([^"]+)"', re.search(array + r'\s*=\s*\{(.*?)\}', src, re.S).group(1))

# ------------------------------------------------------------------ animation counts (ANIM.java)
def _anim_constants():
    src = open(os.path.join(APP, 'ANIM.java'), encoding='utf-8').read()
    return [(n, int(v)) for n, v in re.findall(r'int\s+([A-Z0-9_]+)\s*=\s*(\d+)\s*;', src)]

# sprite id (index in cGame.s_imgNormal) -> (ANIM prefix or fixed anim count, size w, h, colour)
# Actor sprites are anchored at the feet (box above the anchor point).
SPRITES = {
    0:  ('HUNTER_',        40, 80, 0x2E7DFF),   # hunter (hero)
    1:  ('ITEM_',          32, 32, 0xFFD700),   # item
    2:  ('ASSISTANT_',     48, 48, 0x8D6E63),   # assistant (doors, nails, objects)
    3:  ('EAGLE_',         40, 30, 0x9C27B0),   # eagle
    4:  ('BOSS_LEVEL3_',  110, 100, 0xB71C1C),  # boss of level 3 (low: the hero jumps onto it)
    5:  ('STONE_',         40, 40, 0x795548),   # stone
    6:  ('BOSS_LEVEL5_',  100, 140, 0xE65100),  # boss of level 5
    7:  ('FINAL_BOSS_',   120, 160, 0x4A148C),  # final boss
    8:  ('BATTLE_EFFECT_', 40, 40, 0xFF5722),   # battle effect
    9:  ('EFFECT_',        32, 32, 0xFFEB3B),   # effect
    10: ('DRAGON_',       120, 60, 0x2E7D32),   # dragon
    11: ('SWORD_GUARD_',   48, 84, 0xD32F2F),   # sword guard
    12: ('SWORD_GUARD_01_', 48, 84, 0xC2185B),  # sword guard 01
    13: ('SWORD_GUARD_02_', 48, 84, 0x7B1FA2),  # sword guard 02
    14: ('SWORD_GUARD_03_', 48, 84, 0x5D4037),  # sword guard 03 (also the throw guard)
    15: ('SWORD_GUARD_04_', 48, 84, 0x455A64),  # sword guard 04
    16: ('CHAIN_',         16, 48, 0x9E9E9E),   # chain
    17: ('HINT_',          48, 32, 0x00BCD4),   # hint
    18: ('WEAPON_',        40, 16, 0xBDBDBD),   # weapon
    19: ('BACKGROUND_',    64, 64, 0x607D8B),   # background objects
    21: ('HEADS_',         48, 48, 0xFFCC80),   # heads
    25: ('EYE_',           32, 32, 0xF44336),   # eye
    26: ('BOSS_CLAW_',    100, 120, 0x880E4F),  # boss claw
    27: ('LEAF_',          16, 16, 0x8BC34A),   # leaf
    28: ('FOG_',          120, 24, 0xCFD8DC),   # fog
    32: (48,               60, 20, 0x37474F),   # HUD: frames drawn at fixed screen places
    34: (24,               64, 64, 0x90A4AE),   # button_virtual: button_virtual.NUM_FRAMES
    35: (1,                64, 64, 0xB71C1C),   # tx_boss1 (boss heads, one per mission)
    36: (1,                64, 64, 0x880E4F),   # tx_boss2
    37: (1,                64, 64, 0xE65100),   # tx_boss3
    38: (1,                64, 64, 0x4A148C),   # tx_boss4
}
# sprites drawn at a fixed screen place, anchored at their top-left, not at the feet
_SCREEN_SPRITES = (32, 34, 35, 36, 37, 38)
# sprites whose animations are effects: a box centred on the anchor
_CENTRED = (1, 8, 9, 16, 17, 18, 25, 27, 28)

ATTACK_WORDS = ('ATTACK', 'ATK', 'HIT', 'KICK', 'CHOP', 'SLASH', 'THROW', 'SHOOT', 'FIRE',
                'KILL', 'KNIFE', 'CLAW', 'WAVE', 'LASER', 'SKILL', 'SPECIAL', 'SWORD', 'STRIKE',
                'EXPLOSION', 'POUND', 'COMBO')
# animation names that hold one of the words above but are not attacks
NOT_ATTACK_WORDS = ('HURT', 'HIT_AWAY', 'BE_HIT', 'BEATTACK', 'KILLED', 'BLOCK', 'DIE', 'DEAD',
                    'CORPSE', 'READY', 'APPEAR', 'STUN', 'BURNED', 'DYING', 'WAIT', 'CRAP',
                    'GUARD_STAND', 'FALL', 'HOLD', 'BACKOFF', 'FORWARD_SWORD', 'RUN_FIRE',
                    'EXPLODE', 'END')

def anim_names(prefix):
    """{anim index: name} of an ANIM.java group."""
    names = {}
    for n, v in _anim_constants():
        if n.startswith(prefix):
            names.setdefault(v, n)
    return names

def _is_attack(name):
    if name is None:
        return False
    if any(w in name for w in NOT_ATTACK_WORDS):
        return False
    return any(w in name for w in ATTACK_WORDS)

@functools.lru_cache(maxsize=None)
def level_sprite(sid):
    """(record, png) of sprite `sid`: one frame per animation, 4 timed steps per animation."""
    spec, w, h, rgb = SPRITES[sid]
    if isinstance(spec, int):
        names = {i: None for i in range(spec)}
    else:
        names = anim_names(spec)
    n = max(names) + 1
    frames = []
    for i in range(n):
        name = names.get(i)
        # each animation its own shade of the sprite's colour
        k = 0.70 + 0.30 * ((i * 37) % 11) / 10.0
        col = (min(255, int(((rgb >> 16) & 255) * k)) << 16 |
               min(255, int(((rgb >> 8) & 255) * k)) << 8 | min(255, int((rgb & 255) * k)))
        if sid in _SCREEN_SPRITES:
            dx, dy = 0, 0
        elif sid in _CENTRED:
            dx, dy = -w // 2, -h // 2
        else:
            dx, dy = -w // 2, -h
        attack = None
        if _is_attack(name) and sid not in _SCREEN_SPRITES:
            # in front of the body (to the right; flip X mirrors it), from chest to knees
            attack = (w // 4, dy + h // 8, w // 2 + 100, h * 5 // 8)
        word = str(i) if w >= 24 and h >= 14 else None
        frames.append(sg.box(w, h, dx, dy, col, word, body=(dx, dy, w, h), attack=attack))
    anims = [[(i, 2, 0, 0)] * 4 for i in range(n)]
    # palettes (cSprite tints the PNG with a palette's colour; white = none): 0 normal, 1 the
    # hit flash, 2/3 the ones bosses alternate when hurt, the rest (hero outfits) normal
    pal = [0xFFFFFFFF, 0xFFFF4040, 0xFFFFFF40, 0xFF40FF40] + [0xFFFFFFFF] * 12
    return sg.box_sprite(frames, anims, palettes=pal)

# ------------------------------------------------------------------ tilesets (s_imgTileset)
# tileset ids 0-2 back (B), 3-5 far (F), 6-8 far 2 (F2, never loaded), 9-11 cover (C)
TILE = 24
# back tileset modules: 0 ground top, 1 ground, 2 wall, 3 goal marker, 4 sky
B_COLOURS = [0x6D4C41, 0x4E342E, 0x5D4037, 0xFFC107, 0x1A237E]
C_COLOURS = [0x33691E, 0x1B5E20]     # cover: 0 grass, 1 bush

@functools.lru_cache(maxsize=None)
def tileset(tid):
    """(record, png) of tileset `tid`: B/C tilesets have one 24x24 module (and frame) per tile
    kind; F tilesets have one frame, the far (parallax) picture."""
    shade = [0x000000, 0x101010, 0x202020][tid % 3]
    if tid < 3 or tid >= 9:
        cols = B_COLOURS if tid < 3 else C_COLOURS
        frames = [sg.box(TILE, TILE, 0, 0, c + shade, None) for c in cols]
        return sg.box_sprite(frames, [[(i, 1, 0, 0)] for i in range(len(frames))])
    sky = [0x4FC3F7, 0x81D4FA, 0x90A4AE][tid % 3]
    frames = [sg.box(400, 240, 0, 0, sky, 'FAR %d' % (tid % 3 + 1))]
    return sg.box_sprite(frames, [[(0, 1, 0, 0)]])

# ------------------------------------------------------------------ levels
W, H = 72, 24                      # tiles; the map must be wider than 35 and taller than 20
END_UID = 90                       # the control actor that ends the level
# The final boss (level 8) fights in an arena its code places at fixed points: x 13033..13772,
# floor y 1395 (cActor.UpdateFinalBossBoss). Its map reaches there; the hero starts near it.
FINAL_W, FINAL_H, FINAL_X0 = 580, 62, 12700

def size(level):
    """(W, H, first ground row) of a level's map."""
    return (FINAL_W, FINAL_H, 58) if level == 7 else (W, H, H - 2)

def _ent(*p):
    p = list(p) + [0] * (16 - len(p))
    assert len(p) <= 20
    return bytes([len(p)]) + b''.join(struct.pack('<h', v) for v in p)

def hero(x, gy):
    # type 0, uid 1, x, y (feet), subtype, anim 0 (stand), flags
    return _ent(0, 1, x, gy, 0, 0, 0)

def sword_guard(uid, x, gy, link=0, kind=11):
    # types 11, 25-28: p4 goods (0 normal), p5 anim 2 (stand), p6 flags 0 (facing right, its
    # back to the hero coming from the left), p7/p8 walk range, p9 uid activated on death,
    # p10 attack action, p11 extra
    return _ent(kind, uid, x, gy, 0, 2, 0, 3, 3, link, 0, 0)

def end_control(x, y, w, h, inactive=False):
    # type 5, anim 4: the level ends (state 16) when the hero touches rect x, y, w (p12), h (p13).
    # Inactive (flag 0x20) until an actor activates it (cActor.ActivateAct), e.g. on a boss death.
    return _ent(5, END_UID, x, y, 0, 4, 0x20 if inactive else 0, 0, 0, 0, 0, 0, w, h)

def boss(level, x, gy):
    """The boss entity of a boss level; its death activates the end control."""
    if level == 1:   # boss claw (38), goods 1: hurt by plain hits; p8 uid it activates
        return _ent(38, 50, x, gy, 0, 0, 1, 0, END_UID, 1)
    if level == 2:   # boss of level 3 (41), goods 0: p8 patrol-bounds actor, p9 uid on death
        return _ent(41, 50, x, gy, 0, 0, 1, 0, 0, END_UID)
    if level == 4:   # boss of level 5 (42), goods 0: p8 uid it activates
        return _ent(42, 50, x, gy, 0, 0, 1, 0, END_UID)
    if level == 7:   # final boss (33), goods 0, anim 0: p7 uid it activates
        return _ent(33, 50, x, gy, 0, 0, 1, END_UID)
    return None

# The final boss is hurt only while stunned (anim 35), after an armed spike's rect meets it
# (cActor.Update_SPIKE1 -> cGame.KillEnemyInRect -> UpdateFinalBossHurtBySpur). Its fifth drop
# lands at the fixed x 13599 (cActor.FinalBossStartFall) and waits there (anims 15, 18): the spike
# lies there on the floor.
FINAL_SPIKE_X = 13599

def spike(uid, x, gy, idle=40, armed=40):
    # type 4 (assistant), anim 132 (horizontal spike, closed), p7 -1 no linked target,
    # p8 -1 cycles on its own timer, p9 frames closed, p10 frames armed (deadly to the hero too)
    return _ent(4, uid, x, gy, 0, 132, 0, -1, -1, idle, armed)

BOSS_LEVELS = (1, 2, 4, 7)
# enemy type per level: sword guards 11 and their variants 25-28
GUARDS = [11, 11, 25, 26, 11, 27, 28, 28]

def level_entities(level):
    w, h, ground = size(level)
    gy = ground * TILE                 # y of the ground's top, where the actors stand
    x0 = FINAL_X0 if level == 7 else 0
    ents = [hero(x0 + 96, gy), sword_guard(20, x0 + 560, gy, 0, GUARDS[level])]
    b = boss(level, x0 + 1392 if level != 7 else 13400, gy)
    if b is None:
        ents.append(end_control((w - 10) * TILE, gy - 240, 4 * TILE, 240))
    else:
        ents.append(b)
        if level == 7:
            ents.append(spike(60, FINAL_SPIKE_X, gy))
        ents.append(end_control(0, 0, w * TILE, h * TILE, inactive=True))
    return b''.join(ents)

def level_maps(level):
    """P, B, C maps (one byte per cell) and the W, H entry."""
    w, h, ground = size(level)
    P = bytearray(w * h)
    B = bytearray(b'\x04' * (w * h))               # sky: the map buffer is opaque
    C = bytearray(b'\xff' * (w * h))
    for x in range(w):
        for y in range(ground, h):
            P[y * w + x] = 20                      # PHY_GROUND
            B[y * w + x] = 0 if y == ground else 1
    for y in range(h):                              # walls at both ends
        for x in (0, w - 1):
            P[y * w + x] = 20
            B[y * w + x] = 2
    if level == 0:
        for x in (1, 2):                            # a pit behind the hero's start: death below
            P[ground * w + x] = 0
            P[(ground + 1) * w + x] = 2            # PHY_DEATH
            B[ground * w + x] = 4
    for x in range(3, w - 3, 7):                    # a few tufts of grass on the cover layer
        C[(ground - 1) * w + x] = 0
    for y in range(ground - 10, ground):            # the goal marker near the right end
        B[y * w + w - 3] = 3
    return bytes(P), bytes(B), bytes(C), struct.pack('<HH', w, h)

def level_pack(level):
    """Entries 0..16 of a level pack (RESLEVEL1 layout; short packs use 0..10)."""
    P, B, C, hdr = level_maps(level)
    w, h, _ = size(level)
    flip = bytes((w * h + 3) // 4)
    cin = b'\x00'                                  # no cinematics
    return [level_entities(level), P, hdr, flip, B, hdr, flip, cin, C, hdr, flip,
            b'', b'', b'', b'', b'', b'']

# ------------------------------------------------------------------ everything
def entries():
    """{(file index, entry index): bytes} of all level-side pack entries: level packs, level
    sprites and tilesets."""
    out = {}
    def put(pack, local, data):
        a = address(pack, local)
        if a is not None:
            out[a] = data
    for lv in range(8):
        for k, data in enumerate(level_pack(lv)):
            put(2 + lv, k, data)
    for sid in SPRITES:
        put(1, sid, level_sprite(sid)[0])
    for tid in range(12):
        put(11, tid, tileset(tid)[0])
    return out

def write_pngs(out):
    """Writes <name>.png of the level sprites and the tilesets to folder `out`."""
    normal = image_names('s_imgNormal')
    files = [(normal[sid], level_sprite(sid)[1]) for sid in SPRITES]
    files += [(name, tileset(tid)[1]) for tid, name in enumerate(image_names('s_imgTileset'))]
    for name, data in files:
        with open(os.path.join(out, name + '.png'), 'wb') as f:
            f.write(data)
