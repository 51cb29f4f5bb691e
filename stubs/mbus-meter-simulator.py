#!/usr/bin/env python3
"""M-Bus meter simulator: a device stand-in written for this project (not part of the program).

It plays one wired M-Bus slave (EN 13757-2/-3) on a pseudo-terminal or a TCP port, so the program's
M-Bus master (MBusMaster over comm: or socket://) has a meter to read:
  SND_NKE (10 40 A CS 16)      -> E5 (and ends a secondary-address selection)
  REQ_UD2 (10 5B/7B A CS 16)   -> RSP_UD long frame, variable data structure (CI 72) built from the
                                  meter's own data below, with a correct checksum
  SND_UD CI 52 to address FD   -> secondary-address selection (ID/manufacturer/version/medium, 'F'
                                  nibbles and FF bytes are wildcards): E5 when it matches
  other SND_UD to the meter    -> E5
(SND_UD is C 53/73, or 43/63 without the frame count bit.)
The meter answers on its primary address, on FE, and on FD while it is selected. Each REQ_UD2 adds
1 kWh to the energy register so that successive readouts differ.

With --receiver ID a wireless M-Bus receiver (medium 31) shares the bus: the program sends it user
data (SND_UD, CI 51) through the `device` command after selecting it by its secondary address ID (the
fabrication number of the wireless meters behind it). It answers the selection and each SND_UD with
E5 (and no REQ_UD2) and reports on stderr the records it got: a meter with its key (0D 7C 08 <address> 1C <key ...>),
a meter to remove (0D FC 08 <address> 09) and a named setting (01 7C 03 <name> <value>).

Usage:
  mbus-meter-simulator.py --pty [--link /tmp/ttyS1]  pseudo-terminal; prints the slave path (and links it)
  mbus-meter-simulator.py --tcp PORT                 TCP on 127.0.0.1 (0 = any free port); prints the port
Options: --primary N (default 1), --id 12345678 (8 digits), --manufacturer SIM, --medium 4 (heat),
         --receiver 87654321 (8 digits; no receiver without it)
"""
import argparse
import os
import select
import socket
import struct
import sys
import time
import tty


def checksum(data):
    return sum(data) & 0xFF


def bcd(value, digits):
    """Little-endian BCD, as M-Bus sends identification numbers."""
    text = str(value).rjust(digits, '0')[-digits:]
    return bytes(int(text[i - 2:i], 16) for i in range(digits, 0, -2))


def manufacturer_code(name):
    name = name.upper()
    return ((ord(name[0]) - 64) << 10) | ((ord(name[1]) - 64) << 5) | (ord(name[2]) - 64)


class Meter:
    def __init__(self, primary, ident, manufacturer, medium):
        self.primary = primary
        self.ident = ident
        self.manufacturer = manufacturer_code(manufacturer)
        self.version = 1
        self.medium = medium
        self.access = 0
        self.selected = False
        self.energy_kwh = 12345
        self.volume_l = 54321
        self.flow_temp_dc = 653   # 65.3 degrees C
        self.return_temp_dc = 412  # 41.2 degrees C

    def addressed(self, a):
        return a == self.primary or a == 0xFE or (a == 0xFD and self.selected)

    def matches(self, sel):
        ident, man, version, medium = sel[0:4], sel[4:6], sel[6], sel[7]
        mine = bcd(self.ident, 8)
        for got, have in zip(ident, mine):
            for shift in (0, 4):
                nib = (got >> shift) & 0xF
                if nib != 0xF and nib != (have >> shift) & 0xF:
                    return False
        code = struct.unpack('<H', man)[0]
        if code != 0xFFFF and code != self.manufacturer:
            return False
        if version != 0xFF and version != self.version:
            return False
        if medium != 0xFF and medium != self.medium:
            return False
        return True

    def rsp_ud(self, a):
        self.access = (self.access + 1) & 0xFF
        self.energy_kwh += 1
        t = time.localtime()
        # type F date/time: minute, hour, day + year low bits, month + year high bits
        year = t.tm_year - 2000
        datetime_f = bytes([t.tm_min & 0x3F, t.tm_hour & 0x1F,
                            (t.tm_mday & 0x1F) | ((year & 0x07) << 5),
                            (t.tm_mon & 0x0F) | ((year & 0x78) << 1)])
        records = (bytes([0x04, 0x06]) + struct.pack('<I', self.energy_kwh)       # energy, kWh
                   + bytes([0x04, 0x13]) + struct.pack('<I', self.volume_l)       # volume, l
                   + bytes([0x02, 0x5A]) + struct.pack('<h', self.flow_temp_dc)   # flow temp, 0.1 C
                   + bytes([0x02, 0x5E]) + struct.pack('<h', self.return_temp_dc)  # return temp, 0.1 C
                   + bytes([0x04, 0x6D]) + datetime_f)                           # date and time
        header = (bcd(self.ident, 8) + struct.pack('<H', self.manufacturer)
                  + bytes([self.version, self.medium, self.access, 0x00, 0x00, 0x00]))
        body = bytes([0x08, a, 0x72]) + header + records
        return bytes([0x68, len(body), len(body), 0x68]) + body + bytes([checksum(body), 0x16])

    def handle(self, frame):
        """Answer one complete frame; returns the bytes to send back (maybe empty)."""
        if frame[0] == 0x10:
            c, a = frame[1], frame[2]
            if c == 0x40:
                answer = self.addressed(a)
                if a in (0xFD, 0xFF):
                    self.selected = False
                return b'\xE5' if answer else b''
            if c in (0x5B, 0x7B) and self.addressed(a):
                return self.rsp_ud(a)
            return b''
        c, a, ci, data = frame[4], frame[5], frame[6], frame[7:-2]
        if is_snd_ud(c) and a == 0xFD and ci == 0x52 and len(data) >= 8:
            self.selected = self.matches(data[:8])
            return b'\xE5' if self.selected else b''
        if is_snd_ud(c) and self.addressed(a):
            return b'\xE5'
        return b''


class Receiver(Meter):
    """A wireless M-Bus receiver on the wired bus: selectable by secondary address, takes user data."""

    def __init__(self, ident):
        super().__init__(None, ident, 'SIM', 0x31)
        self.meters = {}
        self.settings = {}

    def addressed(self, a):
        return a == 0xFD and self.selected

    def handle(self, frame):
        if frame[0] == 0x68 and is_snd_ud(frame[4]) and frame[6] == 0x51 and self.addressed(frame[5]):
            self.user_data(frame[7:-2])
            return b'\xE5'
        if frame[0] == 0x10 and frame[1] in (0x5B, 0x7B):
            return b''
        return super().handle(frame)

    def user_data(self, data):
        if len(data) >= 12 and data[0:3] == b'\x0D\x7C\x08':
            address, rest = data[3:11], data[12:12 + data[11]]
            self.meters[address] = rest[:16]
            report('receiver %d: meter %s key %s' % (self.ident, address.hex().upper(), rest[:16].hex().upper()))
        elif len(data) >= 12 and data[0:3] == b'\x0D\xFC\x08':
            self.meters.pop(data[3:11], None)
            report('receiver %d: remove meter %s' % (self.ident, data[3:11].hex().upper()))
        elif len(data) >= 7 and data[0:3] == b'\x01\x7C\x03':
            name = data[3:6].decode('ascii', 'replace')
            self.settings[name] = data[6]
            report('receiver %d: setting %s = %d' % (self.ident, name, data[6]))
        else:
            report('receiver %d: user data %s' % (self.ident, data.hex().upper()))


def is_snd_ud(c):
    """SND_UD with or without the frame count bit (43, 53, 63, 73)."""
    return c & 0xCF == 0x43


def report(text):
    print(text, file=sys.stderr, flush=True)


class FrameReader:
    """Collects bytes into short (10 ..) and long/control (68 ..) frames with valid checksums."""

    def __init__(self):
        self.buf = bytearray()

    def feed(self, data):
        self.buf += data
        frames = []
        while self.buf:
            if self.buf[0] == 0x10:
                if len(self.buf) < 5:
                    break
                f = bytes(self.buf[:5])
                if f[4] == 0x16 and checksum(f[1:3]) == f[3]:
                    frames.append(f)
                    del self.buf[:5]
                else:
                    del self.buf[0]
            elif self.buf[0] == 0x68:
                if len(self.buf) < 4:
                    break
                n = self.buf[1]
                if self.buf[2] != n or self.buf[3] != 0x68:
                    del self.buf[0]
                    continue
                if len(self.buf) < n + 6:
                    break
                f = bytes(self.buf[:n + 6])
                if f[-1] == 0x16 and checksum(f[4:4 + n]) == f[4 + n]:
                    frames.append(f)
                    del self.buf[:n + 6]
                else:
                    del self.buf[0]
            else:
                del self.buf[0]
        return frames


def serve_fd(slaves, read, write, wait_readable):
    reader = FrameReader()
    while True:
        wait_readable()
        data = read()
        if not data:
            return
        for frame in reader.feed(data):
            answers = [a for a in (slave.handle(frame) for slave in slaves) if a]
            # Acknowledgements of several slaves on the bus read as one E5
            answer = b'\xE5' if answers and all(a == b'\xE5' for a in answers) else b''.join(answers)
            if answer:
                time.sleep(0.01)
                write(answer)


def run_pty(slaves, link):
    master, slave = os.openpty()
    tty.setraw(slave)
    path = os.ttyname(slave)
    if link:
        if os.path.lexists(link):
            os.remove(link)
        os.symlink(path, link)
    print(path, flush=True)

    def read():
        try:
            return os.read(master, 512)
        except OSError:
            time.sleep(0.1)  # no program holds the port open at the moment
            return b'\x00'
    serve_fd(slaves, read, lambda b: os.write(master, b), lambda: select.select([master], [], []))


def run_tcp(slaves, port):
    server = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
    server.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    server.bind(('127.0.0.1', port))
    server.listen(1)
    print(server.getsockname()[1], flush=True)
    while True:
        client, _ = server.accept()
        with client:
            try:
                serve_fd(slaves, lambda: client.recv(512), client.sendall, lambda: None)
            except OSError:
                pass


def main():
    p = argparse.ArgumentParser(description='M-Bus meter simulator (device stand-in)')
    g = p.add_mutually_exclusive_group(required=True)
    g.add_argument('--pty', action='store_true')
    g.add_argument('--tcp', type=int, metavar='PORT')
    p.add_argument('--link')
    p.add_argument('--primary', type=int, default=1)
    p.add_argument('--id', type=int, default=12345678)
    p.add_argument('--manufacturer', default='SIM')
    p.add_argument('--medium', type=int, default=4)
    p.add_argument('--receiver', type=int)
    args = p.parse_args()
    slaves = [Meter(args.primary, args.id, args.manufacturer, args.medium)]
    if args.receiver is not None:
        slaves.append(Receiver(args.receiver))
    try:
        if args.pty:
            run_pty(slaves, args.link)
        else:
            run_tcp(slaves, args.tcp)
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    sys.exit(main())
